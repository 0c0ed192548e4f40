/*
 * Routes one-argument callbacks from the player, downloads, search, favorites, home, notifications
 * and diagnostics screens through one class whose kind byte picks the body to run. Each instance
 * holds up to three captured values. The chosen branch casts them to the types it expects and
 * combines them with the argument passed to invoke. Branches that receive a
 * LazyListIntervalContent add single items and item ranges to a lazy list in the order they make
 * the calls. Branches that receive a state object return a rebuilt copy of it, and the rest update
 * MutableState values, send view model events, run a database update or launch a coroutine.
 * Callers must pair each kind with captured values and an argument of matching types, because
 * every branch casts them without checks.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import android.content.Context
import androidx.camera.camera2.pipe.`CameraId$$ExternalSyntheticOutline0`
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material.icons.filled.WifiKt
import androidx.compose.material.icons.outlined.GavelKt
import androidx.compose.material.icons.outlined.HistoryEduKt
import androidx.compose.material.icons.outlined.LandscapeKt
import androidx.compose.material3.`AlertDialogKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.`TabRowDefaults$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.Clipboard
import androidx.navigation.compose.`NavHostKt$NavHost$28$1`
import androidx.sqlite.driver.SupportSQLiteConnection
import coil.util.ContinuationCallback
import coil.util.`_Utils$$ExternalSyntheticBUOutline0`
import com.renbetia.core.domain.model.ContentCard
import com.renbetia.core.domain.model.MovieCard
import com.renbetia.core.domain.model.SeriesCard
import com.renbetia.core.domain.util.MyResult.Success
import com.renbetia.feature.downloads.impl.data.media.`StreamKeysCodec$$ExternalSyntheticLambda0`
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsState
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeasonDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeriesDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.DownloadsScreenKt
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.`DownloadsScreenKt$DownloadsContent_djqs_MU$lambda$0$0$$inlined$items$default$4`
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.`SeriesManageBottomSheetKt$SeasonChips$lambda$0$0$0$$inlined$items$default$3`
import com.renbetia.feature.main.impl.domain.model.EpisodePlayer
import com.renbetia.feature.main.impl.domain.model.NotificationList
import com.renbetia.feature.main.impl.domain.model.Search
import com.renbetia.feature.main.impl.domain.model.SearchCollection
import com.renbetia.feature.main.impl.domain.model.SearchPerson
import com.renbetia.feature.main.impl.domain.model.Session
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.PersonCardUi
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.HomeCustomizationViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeState
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockUi
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.SearchScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchFilters
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchState
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsScreenEffect
import com.renbetia.feature.main.impl.presentation.mobile.history_screen.`HistoryItemKt$HistoryGroupItems$lambda$1$1$0$$inlined$items$default$4`
import com.renbetia.feature.main.impl.presentation.mobile.history_screen.`HistoryItemKt$HistoryGroupItems$lambda$1$1$0$$inlined$items$default$5`
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.`MoviesPageKt$MovieSection$lambda$1$0$$inlined$items$default$4`
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_customization.`HomeCustomizationScreenKt$HomeCustomizationScreen$lambda$6$0$1$0$$inlined$items$default$4`
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.`SeriesDownloadBottomSheetKt$VoiceSection$lambda$0$0$$inlined$items$default$4`
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.`SeriesViewKt$SeriesGenres$lambda$0$0$$inlined$items$default$2`
import com.renbetia.feature.main.impl.presentation.mobile.person.`PersonScreenKt$$ExternalSyntheticLambda6`
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.common.model.EpisodePreviewInfo
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerPulse
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerPulseState
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.`SwipeZonesDialogKt$$ExternalSyntheticLambda12`
import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.`BufferedChannel$$ExternalSyntheticLambda2`
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * Shared one-argument callback for several screens: [kind] selects which body runs,
 * [first], [second] and [third] hold the values it captured.
 */
class PlayerScreenLambda7(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Byte,
) : Function1<Any?, Any?> {

    /**
     * Builds the kind 8 callback. The two functions go to first and second, and the state moves to
     * third, which is where the kind 8 branch reads the home state from.
     */
    constructor(state: MutableState<*>, function: Function1<*, *>, function1: Function1<*, *>) :
        this(function, function1, state, 8)

    /**
     * Builds the kind 16 callback with the view model first and the pulse state second. No branch
     * is numbered 16, so it runs the else branch, which reads them back in that order.
     */
    constructor(state: VideoPlayerPulseState, model: PlayerViewModel, state1: MutableState<*>) :
        this(model, state, state1, 16)

    /**
     * The unchecked casts let a branch write to a MutableState or call a function through a
     * generic type. A kind paired with values of the wrong types fails with ClassCastException at
     * the cast inside the branch, not when the instance is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kinds 0 to 15 have their own branches, and any other kind value, including 16, runs the
        // else branch.
        when (kind.toInt()) {
            0 -> {
                // Episode picker callback, where the argument is the index of the chosen episode.
                val model = first as PlayerViewModel
                val state = second as VideoPlayerState
                val showEpisodes = third as MutableState<Any?>
                val index = value as Int
                // The selection goes to the view model first. Then the episode list is closed by
                // setting its flag to false, and the player controls are shown again.
                model.setEvent(PlayerAction.OnEpisodeSelected(index))
                showEpisodes.value = false
                state.showControls()
                return Unit
            }
            1 -> {
                // Database callback, where the argument is an open SQLite connection. The captured
                // values are the new poster path, the new preview path and the row id.
                val posterPath = first as String?
                val previewPath = second as String?
                val id = third as String
                val connection = value as SupportSQLiteConnection
                // COALESCE makes a null parameter keep the stored column, so only non-null paths
                // overwrite it. For example, a null poster path with a preview path "p" changes
                // localPreviewPath only. If no row has the id, the step changes nothing.
                val execSQL = connection.prepare("UPDATE downloaded_content SET localPosterPath = COALESCE(?, localPosterPath), localPreviewPath = COALESCE(?, localPreviewPath) WHERE id = ?")
                // The try/finally closes the prepared statement even when binding or step throws,
                // so the statement is not left open on the connection.
                try {
                    // Parameters are bound by 1-based position in the order the placeholders
                    // appear: poster, preview, then id.
                    if (posterPath == null) {
                        execSQL.bindNull(1)
                    } else {
                        execSQL.bindText(1, posterPath)
                    }
                    if (previewPath == null) {
                        execSQL.bindNull(2)
                    } else {
                        execSQL.bindText(2, previewPath)
                    }
                    execSQL.bindText(3, id)
                    // A single step runs the UPDATE, which yields no rows to read.
                    execSQL.step()
                } finally {
                    execSQL.close()
                }
                return Unit
            }
            2 -> {
                // Downloads list builder that adds entries to the lazy list content passed as the
                // argument. Entries appear from top to bottom in the order of the calls below.
                val uiState = first as DownloadsState
                val onCancel = second as Function1<*, *>
                val onMovieClick = third as Function1<*, *>
                val item = value as LazyListIntervalContent
                val storageInfo = uiState.storageInfo
                val series = uiState.series
                val movies = uiState.movies
                // The storage item is added only once storage info is non-null.
                if (storageInfo != null) {
                    LazyListIntervalContent.`item$default`(item, "storage_info",
                        ComposableLambdaImpl(1633416138, true, `TabRowDefaults$$ExternalSyntheticLambda0`(storageInfo, 7.toByte())), 2)
                }
                // The Wi-Fi item is added on every call and receives the cancel callback along
                // with the whole state.
                LazyListIntervalContent.`item$default`(item, "wifi_only",
                    ComposableLambdaImpl(-1137755299, true, `AlertDialogKt$$ExternalSyntheticLambda0`(uiState, onCancel, 7.toByte())), 2)
                // The bar counts active and paused downloads together. For example, 2 active and 1
                // paused pass 3 to the bar, and 0 of both leaves the bar out.
                val itemCount = uiState.activeCount + uiState.pausedCount
                if (itemCount > 0) {
                    LazyListIntervalContent.`item$default`(item, "active_downloads_bar",
                        ComposableLambdaImpl(2096876728, true, `SwipeZonesDialogKt$$ExternalSyntheticLambda12`(itemCount, uiState, onCancel)), 2)
                }
                // The movies header and its range are added only when there is at least one movie,
                // so an empty list adds no orphan header.
                if (!movies.isEmpty()) {
                    LazyListIntervalContent.`item$default`(item, "movies_header", DownloadsScreenKt.`lambda$1076574511`, 2)
                    // Keys come from this selector, applied through keyFunction to the movie list.
                    // The size sets how many positions the range has.
                    val keySelector = `StreamKeysCodec$$ExternalSyntheticLambda0`(10.toByte())
                    val size = movies.size
                    val keyFunction = ContinuationCallback(keySelector, movies, 7.toByte())
                    val contentTypeFunction = `HistoryItemKt$HistoryGroupItems$lambda$1$1$0$$inlined$items$default$4`(movies, 1.toByte())
                    val itemContent = `DownloadsScreenKt$DownloadsContent_djqs_MU$lambda$0$0$$inlined$items$default$4`(movies, onCancel, onMovieClick, 0.toByte())
                    item.items(size, keyFunction, contentTypeFunction, ComposableLambdaImpl(802480018, true, itemContent))
                }
                // Series use the same pattern, placed after the movies, with their own key
                // selector and item content that takes the cancel callback only.
                if (!series.isEmpty()) {
                    LazyListIntervalContent.`item$default`(item, "series_header", DownloadsScreenKt.`_lambda$_1402905296`, 2)
                    val keySelector = `StreamKeysCodec$$ExternalSyntheticLambda0`(11.toByte())
                    val size = series.size
                    val keyFunction = ContinuationCallback(keySelector, series, 8.toByte())
                    val contentTypeFunction = `HistoryItemKt$HistoryGroupItems$lambda$1$1$0$$inlined$items$default$4`(series, 2.toByte())
                    val itemContent = `MoviesPageKt$MovieSection$lambda$1$0$$inlined$items$default$4`(series, onCancel, 1.toByte())
                    item.items(size, keyFunction, contentTypeFunction, ComposableLambdaImpl(802480018, true, itemContent))
                }
                return Unit
            }
            3 -> {
                // Season chip list. The captured values are the series group, the selected season
                // id (null when none is selected) and the click callback.
                val group = first as SeriesDownloadsGroup
                val selectedSeason = second as Int?
                val onSeasonClick = third as Function1<*, *>
                val content = value as LazyListIntervalContent
                // Keep the first group of every season id
                val seen = HashSet<Any?>()
                val result = ArrayList<Any?>()
                for (season in group.seasons) {
                    // HashSet.add returns false for an id already seen. Season ids 1, 1, 2
                    // therefore keep the first 1 and the 2 in order of first appearance, giving
                    // size 2.
                    if (seen.add((season as SeasonDownloadsGroup).seasonId)) {
                        result.add(season)
                    }
                }
                // Keys, content types and item content are all built from the deduplicated list,
                // so positions and size match it and not group.seasons.
                val keySelector = `StreamKeysCodec$$ExternalSyntheticLambda0`(13.toByte())
                val size = result.size
                val keyFunction = ContinuationCallback(keySelector, result, 9.toByte())
                val contentTypeFunction = `SeriesManageBottomSheetKt$SeasonChips$lambda$0$0$0$$inlined$items$default$3`(result, 0.toByte())
                val itemContent = `HistoryItemKt$HistoryGroupItems$lambda$1$1$0$$inlined$items$default$5`(result, selectedSeason, onSeasonClick, 2.toByte())
                content.items(size, keyFunction, contentTypeFunction, ComposableLambdaImpl(802480018, true, itemContent))
                return Unit
            }
            4 -> {
                // Chip list over a plain list. The argument is the lazy list content, and the
                // selection is a String that may be null.
                val items = first as List<*>
                val selected = second as String?
                val onClick = third as Function1<*, *>
                val content = value as LazyListIntervalContent
                val keySelector = `StreamKeysCodec$$ExternalSyntheticLambda0`(12.toByte())
                val size = items.size
                // The key function gets the selector first and the list second, and every position
                // in the list gets an item.
                val keyFunction = `HistoryItemKt$HistoryGroupItems$lambda$1$1$0$$inlined$items$default$4`(keySelector, items)
                val contentTypeFunction = `HistoryItemKt$HistoryGroupItems$lambda$1$1$0$$inlined$items$default$4`(items, 4.toByte())
                val itemContent = `HistoryItemKt$HistoryGroupItems$lambda$1$1$0$$inlined$items$default$5`(items, selected, onClick, 1.toByte())
                content.items(size, keyFunction, contentTypeFunction, ComposableLambdaImpl(802480018, true, itemContent))
                return Unit
            }
            5 -> {
                // Search result mapper that turns the data of a successful search into card models
                // and returns a new SearchState copied from the state argument.
                val success = first as Success<*>
                val model = second as SearchScreenViewModel
                // The image format is passed to each card mapper and appended to person photo
                // paths below.
                val imageFormat = model.imageFormat
                val filters = third as SearchFilters
                val state = value as SearchState
                val search = success.data as Search
                val seriesList = search.seriesList
                // Each output list is presized to its source list and keeps the source order.
                val seriesCards = ArrayList<Any?>(seriesList.size)
                for (card in seriesList) {
                    seriesCards.add(LandscapeKt.toSeriesCardUi(card as SeriesCard, imageFormat))
                }
                val movieList = search.movieList
                val movieCards = ArrayList<Any?>(movieList.size)
                for (card in movieList) {
                    movieCards.add(HistoryEduKt.toMovieCardUi(card as MovieCard, imageFormat))
                }
                val personList = search.personList
                val personCards = ArrayList<Any?>(personList.size)
                for (entry in personList) {
                    val person = entry as SearchPerson
                    val id = person.id
                    // The key is built by the helper from the id and the "person-" prefix.
                    // Collections use "collection-", so the two kinds get keys with different
                    // prefixes.
                    val key = `CameraId$$ExternalSyntheticOutline0`.m(id, "person-")
                    var ruName = person.ruName
                    // A blank ruName, meaning empty or only whitespace, falls back to enName,
                    // which is used as it is even if it is blank too.
                    if (ruName.isBlank()) {
                        ruName = person.enName
                    }
                    val photo = person.photo
                    // A person without a photo gets an empty URL. Otherwise the format is
                    // concatenated directly onto the path, so a path "a" and a format "b" give
                    // "ab".
                    val photoUrl = if (photo != null) photo + imageFormat else ""
                    personCards.add(PersonCardUi(id, key, ruName, photoUrl))
                }
                val collectionList = search.collectionList
                val collectionCards = ArrayList<Any?>(collectionList.size)
                for (entry in collectionList) {
                    val collection = entry as SearchCollection
                    val id = collection.id
                    val key = `CameraId$$ExternalSyntheticOutline0`.m(id, "collection-")
                    val title = collection.title
                    val moviesCount = collection.moviesCount
                    val serialsCount = collection.serialsCount
                    val itemsTotal = collection.itemsTotal
                    val collectionItems = collection.items
                    val contentCards = ArrayList<Any?>(collectionItems.size)
                    // Collection items go through the content card mapper with the same image
                    // format and keep their order.
                    for (card in collectionItems) {
                        contentCards.add(GavelKt.toContentCardVO(card as ContentCard, imageFormat))
                    }
                    collectionCards.add(CollectionVO(id, key, title, moviesCount, serialsCount, itemsTotal, contentCards))
                }
                // The copy receives the four card lists, the filters, and the text input read from
                // the view model's current state rather than from the state argument. The final
                // argument decides which remaining fields keep their old values.
                return SearchState.`copy$default`(state, seriesCards, movieCards, personCards, collectionCards, false, false, null,
                    (model.currentState as SearchState).textInput, null, filters, null, 704)
            }
            6 -> {
                // Favorites effect handler: Logout runs the first callback and OnBackPressed runs
                // the second, and both paths return Unit.
                val onLogout = first as Function0<*>
                val onBack = second as Function0<*>
                val effect = value as FavoritesEffect
                if (effect == FavoritesEffect.Logout) {
                    onLogout.invoke()
                } else {
                    // Only Logout and OnBackPressed reach a captured callback.
                    if (effect != FavoritesEffect.OnBackPressed) {
                        if (effect is FavoritesEffect.NavigateToSeriesView) {
                            throw NullPointerException()
                        }
                        if (effect is FavoritesEffect.NavigateToMovieView) {
                            throw NullPointerException()
                        }
                        `_Utils$$ExternalSyntheticBUOutline0`.`m$1`()
                        return null
                    }
                    onBack.invoke()
                }
                return Unit
            }
            7 -> {
                // Home customization list, where the argument is the lazy list content to fill
                // with one row per block.
                val blocks = first as SnapshotStateList<*>
                val reorderState = second as ReorderableLazyListState
                val viewModel = third as HomeCustomizationViewModel
                val content = value as LazyListIntervalContent
                val keySelector = `StreamKeysCodec$$ExternalSyntheticLambda0`(28.toByte())
                val size = blocks.size
                val keyFunction = ContinuationCallback(keySelector, blocks, 17.toByte())
                val contentTypeFunction = `HistoryItemKt$HistoryGroupItems$lambda$1$1$0$$inlined$items$default$4`(blocks, 11.toByte())
                // The item content receives the blocks list twice, along with the reorder state
                // and the view model.
                val itemContent = `HomeCustomizationScreenKt$HomeCustomizationScreen$lambda$6$0$1$0$$inlined$items$default$4`(blocks, reorderState, viewModel, blocks, 0.toByte())
                content.items(size, keyFunction, contentTypeFunction, ComposableLambdaImpl(802480018, true, itemContent))
                return Unit
            }
            8 -> {
                // Home list builder. It reads the current HomeState from the captured state and
                // adds at most one item per block, keyed by the block id.
                val homeState = third as MutableState<*>
                val onContinueWatchingClick = first as Function1<*, *>
                val onMovieClick = second as Function1<*, *>
                val item = value as LazyListIntervalContent
                // Blocks are visited in order. An empty SeriesRow, Collections or MovieRow block
                // emits nothing, and the loop moves on to the next block.
                for (ui in (homeState.value as HomeState).blocks) {
                    if (ui is HomeBlockUi.ContinueWatching) {
                        val lastWatched = ui.lastWatched
                        val movie = lastWatched?.movie
                        val serial = lastWatched?.serial
                        // Continue watching appears only when both parts of lastWatched are
                        // present and at least one of them has data. A null lastWatched makes both
                        // parts null and skips the block.
                        if (movie != null && serial != null && (movie.data != null || serial.data != null)) {
                            LazyListIntervalContent.`item$default`(item, ui.block.id,
                                ComposableLambdaImpl(-2110657255, true, `BufferedChannel$$ExternalSyntheticLambda2`(movie, serial, onContinueWatchingClick, 5.toByte())), 2)
                        }
                        continue
                    }
                    if (ui is HomeBlockUi.Collections) {
                        if (!ui.items.isEmpty()) {
                            // Collections get only the first callback, while the series and movie
                            // rows get both callbacks.
                            LazyListIntervalContent.`item$default`(item, ui.block.id,
                                ComposableLambdaImpl(-830160574, true, `AlertDialogKt$$ExternalSyntheticLambda0`(ui, onContinueWatchingClick, 8.toByte())), 2)
                        }
                        continue
                    }
                    if (ui is HomeBlockUi.SeriesRow) {
                        if (!ui.items.isEmpty()) {
                            LazyListIntervalContent.`item$default`(item, ui.block.id,
                                ComposableLambdaImpl(911681121, true, `BufferedChannel$$ExternalSyntheticLambda2`(ui, onContinueWatchingClick, onMovieClick, 3.toByte())), 2)
                        }
                        continue
                    }
                    // A block that is none of the four handled kinds ends the whole call with
                    // null, so blocks after it in the list are not added.
                    if (ui !is HomeBlockUi.MovieRow) {
                        `_Utils$$ExternalSyntheticBUOutline0`.`m$1`()
                        return null
                    }
                    // Movie rows follow the same non-empty rule as series rows.
                    if (!ui.items.isEmpty()) {
                        LazyListIntervalContent.`item$default`(item, ui.block.id,
                            ComposableLambdaImpl(-1641444480, true, `BufferedChannel$$ExternalSyntheticLambda2`(ui, onContinueWatchingClick, onMovieClick, 4.toByte())), 2)
                    }
                }
                return Unit
            }
            9 -> {
                // Notification list builder that adds every notification with the two captured
                // action callbacks.
                val notifications = first as NotificationList
                val action = second as Function1<*, *>
                val secondAction = third as Function1<*, *>
                val content = value as LazyListIntervalContent
                val items = notifications.items
                val size = items.size
                val contentTypeFunction = `HistoryItemKt$HistoryGroupItems$lambda$1$1$0$$inlined$items$default$4`(items, 15.toByte())
                val itemContent = `DownloadsScreenKt$DownloadsContent_djqs_MU$lambda$0$0$$inlined$items$default$4`(items, action, secondAction, 2.toByte())
                // No key function is passed, so these items are identified by their position,
                // unlike the other lists built here.
                content.items(size, null, contentTypeFunction, ComposableLambdaImpl(2039820996, true, itemContent))
                return Unit
            }
            10 -> {
                // Voice list for the series download panel. The captured values are the voices,
                // the panel state and the voice click callback.
                val voices = first as List<*>
                val panel = second as SeriesDownloadPanel
                val onVoiceClick = third as Function1<*, *>
                val content = value as LazyListIntervalContent
                val keySelector = `PersonScreenKt$$ExternalSyntheticLambda6`(20.toByte())
                val size = voices.size
                // The key function applies the person-screen key selector to each voice by
                // position.
                val keyFunction = `SeriesViewKt$SeriesGenres$lambda$0$0$$inlined$items$default$2`(2.toByte(), voices, keySelector)
                val contentTypeFunction = `HistoryItemKt$HistoryGroupItems$lambda$1$1$0$$inlined$items$default$4`(voices, 25.toByte())
                val itemContent = `SeriesDownloadBottomSheetKt$VoiceSection$lambda$0$0$$inlined$items$default$4`(voices, panel, onVoiceClick, 2.toByte())
                content.items(size, keyFunction, contentTypeFunction, ComposableLambdaImpl(802480018, true, itemContent))
                return Unit
            }
            11 -> {
                // Voice choice callback, where the argument is the chosen voice name.
                val onVoiceSelected = first as Function2<Any?, Any?, Any?>
                val session = second as Session
                val selectedVoiceName = third as MutableState<Any?>
                val voiceName = value as String
                // The session id and the voice name are passed in that order.
                onVoiceSelected.invoke(session.id, voiceName)
                // The selection is cleared only after the callback returns, so a callback that
                // throws leaves the selection set.
                selectedVoiceName.value = null
                return Unit
            }
            12 -> {
                // Diagnostics copy effect that starts a coroutine in the captured scope and
                // returns without waiting for it.
                val scope = first as CoroutineScope
                val clipboard = second as Clipboard
                val toastText = third as MutableState<*>
                val effect = value as NetworkDiagnosticsScreenEffect.CopyToClipboard
                // The clipboard write and the toast state change run inside the launched
                // coroutine. They may happen after this call returns and do not run if the scope
                // is already cancelled.
                AwaitKt.`launch$default`(scope, null, null,
                    `NavHostKt$NavHost$28$1`(clipboard, effect, toastText, null, 18.toByte()), 3)
                return Unit
            }
            13 -> {
                // Episode preview merge, where the argument is the player state to copy. The
                // loaded descriptions and the paused map are captured values.
                val loadedDescriptions = first as LinkedHashMap<*, *>
                val seriesResult = second as Success<*>
                val paused = third as LinkedHashMap<*, *>
                val clearLoading = value as PlayerState
                // toList copies the description map's values in insertion order, so later changes
                // to the map do not change the list stored in the state.
                val previews = loadedDescriptions.values.toList()
                val episodePreviews = ArrayList<Pair<Int, EpisodePreviewInfo>>()
                // Each episode whose index text parses as an Int becomes a pair of number and
                // preview. For example, "3" gives 3, while "3a" returns null and is skipped.
                for (player in seriesResult.data as Iterable<EpisodePlayer>) {
                    val number = player.index.toIntOrNull()
                    val pair = if (number != null) {
                        Pair(number, EpisodePreviewInfo(player.isViewed, player.previewAlt, player.date))
                    } else {
                        null
                    }
                    if (pair != null) {
                        episodePreviews.add(pair)
                    }
                }
                // toMap keeps the last pair for a repeated number, so two episodes with index "2"
                // leave only the later one. The copy sets the preview map, the description list
                // and the paused map, and its final two arguments decide which other fields keep
                // their values.
                return PlayerState.`copy$default`(clearLoading, null, false, 0, 0L, 0L, false, false, false, null, null,
                    0, null, 0, null, 0, null, null, 0, false, episodePreviews.toMap(), null, null,
                    false, null, null, null, null, null, null, previews, null, paused, null, false, null, 0, null,
                    false, false, 0, 0.0f, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, false, false,
                    0.0f, false, null, null, 2146959359, 134217725)
            }
            14 -> {
                // This branch passes the view model, context, captured state and layout
                // coordinates to the screen's handler and adds no logic of its own.
                PlayerScreenKt.`PlayerScreen$lambda$26$0`(first as PlayerViewModel, second as Context, third as MutableState<*>,
                    value as LayoutCoordinates)
                return Unit
            }
            15 -> {
                // System bar callback, where the Boolean argument picks one of two paths.
                val context = first as Context
                val state = second as VideoPlayerState
                val controlsVisible = third as MutableState<Any?>
                val visible = value as Boolean
                // On false, the captured flag is cleared and the navigation bar is hidden. The
                // status bar is then shown or hidden based on _controlsVisible of the player
                // state, which is separate from the captured flag.
                if (!visible) {
                    controlsVisible.value = false
                    WifiKt.hideNavigationBar(context)
                    if (state._controlsVisible) {
                        WifiKt.showStatusBar(context)
                    } else {
                        WifiKt.hideStatusBar(context)
                    }
                } else {
                    // On true, only the player state's _controlsVisible is cleared, and no system
                    // bar is touched.
                    state._controlsVisible = false
                }
                return Unit
            }
            else -> {
                // Seek pulse handler, where the argument is the pulse type.
                val pulseState = second as VideoPlayerPulseState
                val model = first as PlayerViewModel
                val uiState = third as MutableState<*>
                val pulseType = value as VideoPlayerPulse.Type
                // The step is read from the current player state on each call, so a changed step
                // applies from the next pulse on.
                val seekStepSeconds = (uiState.value as PlayerState).seekStepSeconds
                // Repeated pulses of the same direction add up, a new direction starts over
                pulseState._seconds = if (pulseState._type == pulseType) pulseState._seconds + seekStepSeconds else seekStepSeconds
                // The type is stored only after the comparison above, so the next pulse compares
                // against this one. With a step of 10, two FORWARD pulses show 10 and then 20
                // seconds, and a pulse of another type then shows 10 again.
                pulseState._type = pulseType
                // trySend does not suspend. If the channel cannot take the signal, the signal is
                // dropped and the seek below still runs.
                pulseState.channel.trySend(Unit)
                // Any type other than FORWARD seeks backward. Each pulse seeks by one step only,
                // for example -10, while the displayed total keeps growing.
                val seek = if (pulseType != VideoPlayerPulse.Type.FORWARD) -seekStepSeconds else seekStepSeconds
                model.setEvent(PlayerAction.OnSeekRelative(seek))
                return Unit
            }
        }
    }
}
