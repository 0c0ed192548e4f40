/*
 * Packs many small zero-argument actions into one callable: each instance holds two untyped
 * captured values and a byte id, and invoke dispatches on the id to a private method. That method
 * casts the two values to the types its case expects and acts on them. Most cases hand a screen
 * destination or UI action to a captured callback. Others write Compose state, trim a navigation
 * back stack, open a preferences or data-store file, build a paging source or a wrapped response
 * source. The id must match what was stored in the two fields, because a wrong pairing only fails
 * with a ClassCastException when invoke runs.
 */
package com.renbetia.android

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.datastore.dataStoreFile
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator
import com.google.common.util.concurrent.LazyLogger
import com.renbetia.core.data.network.diagnostics.DiagnosedResponseBodySource
import com.renbetia.core.data.network.diagnostics.NetworkDiagnosticsInterceptor
import com.renbetia.core.data.network.endpoints.CurrentEndpointList
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.presentation.common.designsystem.CollectionDetailScreen
import com.renbetia.core.presentation.common.designsystem.LastWatchedScreen
import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.core.presentation.common.designsystem.PersonScreen
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.designsystem.SeriesCategoryScreen
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeasonDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeriesDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.RemoveRequest
import com.renbetia.feature.main.impl.domain.model.AppVersionResponseItem
import com.renbetia.feature.main.impl.domain.model.MovieDataRecent
import com.renbetia.feature.main.impl.domain.model.MovieRecent
import com.renbetia.feature.main.impl.domain.model.Person
import com.renbetia.feature.main.impl.domain.model.SerialDataRecent
import com.renbetia.feature.main.impl.domain.model.Series
import com.renbetia.feature.main.impl.domain.model.SeriesRecent
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoriteTarget
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavorites
import com.renbetia.feature.main.impl.presentation.common.card_favorites.contract.CardFavoritesAction
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.PersonCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi
import com.renbetia.feature.main.impl.presentation.common.category.MovieCategoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.category.SeriesCategoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.NotificationSettingsUi
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.UserContinueWatchSeries
import com.renbetia.feature.main.impl.presentation.common.paging.MoviesPagingSource
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileAction
import java.io.File
import okio.BufferedSource
import okio.buffer

/**
 * In most cases the first value is the callback, context or owner being acted on, and the second
 * is its argument. Any id outside 0..28, negative ones included, reaches the network-callback
 * unregistration.
 */
public class MainScreenLambda19(
    val `$logger`: Any?,
    val `$fileName`: Any?,
    val classId: Byte
) : () -> Any? {

    /**
     * Shortcut for the back-stack trim: it stores the navigator state and the entry with id 3, so
     * invoke runs popBackStackUpTo.
     */
    constructor(
        state: NavController.NavControllerNavigatorState,
        entry: NavBackStackEntry,
        ignoredFlag: Boolean
    ) : this(state, entry, 3)

    /**
     * Takes the id first and swaps the order, so the function lands in the first field and the
     * argument in the second, which is where the callback cases read them.
     */
    constructor(classId: Byte, argument: Any?, function: Function1<*, *>) : this(function, argument, classId)

    /**
     * Cases 1, 2, 5, 6, 12 and 13 return the object they create; every other case returns Unit.
     */
    override fun invoke(): Any? {
        // The class id selects which captured action runs.
        when (classId.toInt()) {
            0 -> return showLastWatched()
            1 -> return openSharedPreferences()
            2 -> return preferencesDataStoreFile()
            3 -> return popBackStackUpTo()
            4 -> return popDialog()
            5 -> return resolveHosts()
            6 -> return diagnosedSource()
            7 -> return updateText()
            8 -> return openCollection()
            9 -> return requestNotificationPermission()
            10 -> return removeSeason()
            11 -> return removeSeries()
            12 -> return createMoviesPagingSource()
            13 -> return createSeriesPagingSource()
            14 -> return openFavoritesMenu()
            15 -> return openFavoriteSeriesCategory()
            16 -> return openMovie()
            17 -> return openRecentMovie()
            18 -> return openRecentSeries()
            19 -> return openSeries()
            20 -> return openPersonCard()
            21 -> return openPerson()
            22 -> return updateIntState()
            23 -> return selectDownloadQuality()
            24 -> return confirmWithHaptic()
            25 -> return continueWatching()
            26 -> return invokeBoth()
            27 -> return downloadUpdate()
            28 -> return toggleNotificationSetting()
            else -> return unregisterCallback()
        }
    }

    /**
     * Sends the last-watched destination to the callback first, then resets the int state to 0.
     */
    private fun showLastWatched(): Unit {
        val onNavigate = `$logger` as (Any) -> Unit
        val state: ParcelableSnapshotMutableIntState = `$fileName` as ParcelableSnapshotMutableIntState
        onNavigate.invoke(LastWatchedScreen)
        state.intValue = 0
    }

    private fun popBackStackUpTo(): Unit {
        val it: NavController.NavControllerNavigatorState = `$logger` as NavController.NavControllerNavigatorState
        val entry: NavBackStackEntry = `$fileName` as NavBackStackEntry
        // Holds backStackLock across the read and the assignment, so no other writer can change
        // the stack between them. Example: with stack [A, B, C, D] and entry C the result is [A,
        // B], dropping C and everything above it. If entry is absent, every element is copied and
        // the content stays the same.
        synchronized(it.backStackLock) {
            val item: Iterable<NavBackStackEntry> = it._backStack.value
            val newBackStack: ArrayList<NavBackStackEntry> = ArrayList()
            // Keeps the entries that come before the given one.
            for (element: NavBackStackEntry in item) {
                // Equality with ==, so the first matching entry ends the copy and any later
                // duplicate is dropped along with it.
                if (element == entry) {
                    break
                }

                newBackStack.add(element)
            }

            it._backStack.value = newBackStack
        }
    }

    /**
     * The preferences file is named by the captured string and opened in private mode, so only
     * this app can use it.
     */
    private fun openSharedPreferences(): SharedPreferences {
        return (`$logger` as Context).getSharedPreferences(`$fileName` as String, Context.MODE_PRIVATE)
    }

    private fun preferencesDataStoreFile(): File {
        val it: Context = `$logger` as Context
        // The captured loggerName gets the .preferences_pb suffix, so a name "settings" gives
        // settings.preferences_pb under the context's data-store directory.
        return it.dataStoreFile((`$fileName` as LazyLogger).loggerName + ".preferences_pb")
    }

    /**
     * Pops the given entry from the dialog navigator; false goes in as the saved-state flag, so
     * the popped entry's state is not kept.
     */
    private fun popDialog(): Unit {
        (`$logger` as DialogNavigator).popBackStack(`$fileName` as NavBackStackEntry, false)
    }

    private fun resolveHosts(): List<*> {
        val endpointList: CurrentEndpointList = `$logger` as CurrentEndpointList
        val defaultHosts: Lazy<*> = `$fileName` as Lazy<*>
        val hosts = endpointList.hosts
        // Uses the endpoint list's hosts when they are non-null, even if the list is empty. Only
        // otherwise is the lazy default forced, so it is initialized on that fallback path alone.
        return hosts ?: defaultHosts.value as List<*>
    }

    private fun diagnosedSource(): BufferedSource {
        val it: NetworkDiagnosticsInterceptor.DiagnosedResponseBody = `$logger` as NetworkDiagnosticsInterceptor.DiagnosedResponseBody
        // Wraps the delegate body's source in a DiagnosedResponseBodySource bound to the
        // interceptor and this body, then buffers it, so every read from the result passes through
        // the wrapper.
        return DiagnosedResponseBodySource(`$fileName` as NetworkDiagnosticsInterceptor, it, it.delegate.source()).buffer()
    }

    /**
     * The string comes from the first field and the target state from the second.
     */
    private fun updateText(): Unit {
        val it: String = `$logger` as String
        (`$fileName` as MutableState<String>).value = it
    }

    /**
     * The collection destination is built from the collection's id and title.
     */
    private fun openCollection(): Unit {
        val onNavigate = `$logger` as (Any) -> Unit
        val body: CollectionVO = `$fileName` as CollectionVO
        onNavigate.invoke(CollectionDetailScreen(body.id, body.title))
    }

    private fun requestNotificationPermission(): Unit {
        val it: Context = `$logger` as Context
        val launcher: ManagedActivityResultLauncher<String, Boolean> = `$fileName` as ManagedActivityResultLauncher<String, Boolean>
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices launch
        // nothing. On 33 and up the request runs only while the permission is not yet granted, and
        // the launcher's registered callback receives the Boolean result.
        if (Build.VERSION.SDK_INT >= 33 &&
            it.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            launcher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Turns the season group into a season removal request carrying seasonId, seasonNumber and
     * rgName, and passes it to the callback.
     */
    private fun removeSeason(): Unit {
        val onRemove: Function1<RemoveRequest, Unit> = `$logger` as Function1<RemoveRequest, Unit>
        val group: SeasonDownloadsGroup = `$fileName` as SeasonDownloadsGroup
        onRemove.invoke(
            RemoveRequest.Season(
                group.seasonId,
                group.seasonNumber,
                group.rgName
            )
        )
    }

    /**
     * A series removal request carries only seriesAlphaId and seriesTitle.
     */
    private fun removeSeries(): Unit {
        val onRemove: Function1<RemoveRequest, Unit> = `$logger` as Function1<RemoveRequest, Unit>
        val group: SeriesDownloadsGroup = `$fileName` as SeriesDownloadsGroup
        onRemove.invoke(RemoveRequest.Series(group.seriesAlphaId, group.seriesTitle))
    }

    /**
     * Builds the paging source from the movie category view model's repository and image format
     * plus the captured string. The last argument is 0 here and 1 in the series case below, and
     * that is the only difference between the two.
     */
    private fun createMoviesPagingSource(): MoviesPagingSource {
        return MoviesPagingSource(
            (`$logger` as MovieCategoryScreenViewModel).sakhCastRepository,
            `$fileName` as String,
            (`$logger` as MovieCategoryScreenViewModel).imageFormat,
            0
        )
    }

    /**
     * The same paging source class, but taken from the series view model and built with 1 as the
     * last argument.
     */
    private fun createSeriesPagingSource(): MoviesPagingSource {
        return MoviesPagingSource(
            (`$logger` as SeriesCategoryScreenViewModel).sakhCastRepository,
            `$fileName` as String,
            (`$logger` as SeriesCategoryScreenViewModel).imageFormat,
            1
        )
    }

    /**
     * Tells the card favorites holder that the menu opened for this series target.
     */
    private fun openFavoritesMenu(): Unit {
        (`$logger` as CardFavorites)
            .onAction(
                CardFavoritesAction.OnMenuOpened(
                    `$fileName` as CardFavoriteTarget.Series
                )
            )
    }

    private fun openFavoriteSeriesCategory(): Unit {
        val onNavigate = `$logger` as (Any) -> Unit
        val entry: Map.Entry<*, *> = `$fileName` as Map.Entry<*, *>
        // The first argument is the entry's value with a .favorite suffix and the second is its
        // key. For example, key "Drama" and value 5 give "5.favorite" and "Drama". The key must be
        // a String, or the cast fails.
        onNavigate.invoke(SeriesCategoryScreen("${entry.value}.favorite", entry.key as String))
    }

    /**
     * The movie view is opened with the card's idAlpha.
     */
    private fun openMovie(): Unit {
        val onNavigate = `$logger` as (Any) -> Unit
        onNavigate.invoke(
            MovieViewScreen((`$fileName` as MovieCardUi).idAlpha)
        )
    }

    private fun openRecentMovie(): Unit {
        val onNavigate: Function1<String, Unit> =
            `$logger` as Function1<String, Unit>
        val it: MovieDataRecent? =
            (`$fileName` as MovieRecent).data
        // A recent movie with no data still invokes the callback, with an empty string as the id.
        onNavigate.invoke(it?.alphaId ?: "")
    }

    private fun openRecentSeries(): Unit {
        val onNavigate: Function1<String, Unit> =
            `$logger` as Function1<String, Unit>
        val it: SeriesRecent =
            `$fileName` as SeriesRecent
        val serialDataRecent: SerialDataRecent? =
            it.data
        // Unlike the movie case, nothing is sent when data or its alphaId is null.
        if (serialDataRecent != null) {
            val alphaId = serialDataRecent.alphaId
            if (alphaId != null) {
                onNavigate.invoke(alphaId)
            }
        }
    }

    /**
     * The series view is opened with the card's alphaId.
     */
    private fun openSeries(): Unit {
        val onNavigate = `$logger` as (Any) -> Unit
        onNavigate.invoke(
            SeriesViewScreen((`$fileName` as SeriesCardUi).alphaId)
        )
    }

    private fun openPersonCard(): Unit {
        val onNavigate = `$logger` as (Any) -> Unit
        onNavigate.invoke(
            PersonScreen((`$fileName` as PersonCardUi).id)
        )
    }

    /**
     * Same destination as the person card case, but the id is read from the domain Person.
     */
    private fun openPerson(): Unit {
        val onNavigate = `$logger` as (Any) -> Unit
        onNavigate.invoke(
            PersonScreen((`$fileName` as Person).id)
        )
    }

    /**
     * A null first value writes 0 into the int state; any other value must be an Int.
     */
    private fun updateIntState(): Unit {
        (`$fileName` as ParcelableSnapshotMutableIntState).intValue =
            (`$logger` as Int?) ?: 0
    }

    /**
     * Wraps the chosen quality option in a download-quality action and sends it to the callback.
     */
    private fun selectDownloadQuality(): Unit {
        val onAction: Function1<MovieUiAction, Unit> = `$logger` as Function1<MovieUiAction, Unit>
        onAction.invoke(
            MovieUiAction.OnDownloadQualitySelected(
                `$fileName` as DownloadQualityOption
            )
        )
    }

    /**
     * Plays the long-press haptic before setting the Boolean state to true.
     */
    private fun confirmWithHaptic(): Unit {
        (`$logger` as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
        (`$fileName` as MutableState<Boolean>).value = true
    }

    /**
     * Builds a series player destination from the continue-watching data. Position, seasonId,
     * mediaIndex and releaseGroup come from userContinueWatchSeries, and the season number is that
     * season's own, else the state's. The title and tvShow come from series, each falling back to an empty string
     * when series is null. The other arguments are fixed.
     */
    private fun continueWatching(): Unit {
        val onNavigate = `$logger` as (Any) -> Unit
        val it: SeriesState = `$fileName` as SeriesState
        val continueSeries: UserContinueWatchSeries = it.userContinueWatchSeries
        val series: Series? = it.series
        val tvShowTitle: String = series?.name ?: ""
        val lastSeasonNumber = series?.seasons?.firstOrNull { season -> season.id == continueSeries.seasonId }?.index ?: it.currentSeasonNumber
        val tvShow: String = series?.tvShow ?: ""
        onNavigate.invoke(
            PlayerScreen(
                ContentType.Series,
                tvShowTitle,
                continueSeries.position,
                null,
                null,
                0,
                continueSeries.seasonId,
                continueSeries.mediaIndex,
                continueSeries.releaseGroup,
                lastSeasonNumber,
                tvShow,
                0,
                12400
            )
        )
    }

    /**
     * Runs the first function and then the second, discarding both results. An exception from the
     * first means the second never runs.
     */
    private fun invokeBoth(): Unit {
        (`$logger` as () -> Any?).invoke()
        (`$fileName` as () -> Any?).invoke()
    }

    /**
     * Passes the version item's url and filename to the mobile download action.
     */
    private fun downloadUpdate(): Unit {
        val onAction: Function1<ProfileAction, Unit> = `$logger` as Function1<ProfileAction, Unit>
        val item: AppVersionResponseItem =
            `$fileName` as AppVersionResponseItem
        onAction.invoke(
            ProfileAction.OnDownloadClickedMob(
                item.url,
                item.filename
            )
        )
    }

    /**
     * Sends the setting's title with the opposite of its current isEnabled, so an enabled setting
     * asks to be turned off.
     */
    private fun toggleNotificationSetting(): Unit {
        val onAction: Function1<ProfileAction, Unit> = `$logger` as Function1<ProfileAction, Unit>
        val item: NotificationSettingsUi = `$fileName` as NotificationSettingsUi
        onAction.invoke(
            ProfileAction.OnNotificationSettingsChanged(
                item.title,
                !item.isEnabled
            )
        )
    }

    /**
     * Reached for every id without its own case: unregisters the captured network callback from
     * the connectivity manager.
     */
    private fun unregisterCallback(): Unit {
        (`$logger` as ConnectivityManager).unregisterNetworkCallback(`$fileName` as ConnectivityManager.NetworkCallback)
    }
}
