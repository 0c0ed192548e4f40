/*
 * Passes one fixed value to handler on each call, and classId picks the value. It sends screen
 * objects for 0–7, 12 and 13, downloads, favorites, notification and search actions, search filter
 * types, like or dislike votes, and movie download actions for 25–28. Any classId outside 0–28,
 * including negative bytes, sends the same value as 27.
 */
package com.renbetia.android

import com.renbetia.core.presentation.common.designsystem.ChangelogScreen
import com.renbetia.core.presentation.common.designsystem.CollectionsListScreen
import com.renbetia.core.presentation.common.designsystem.DevicesScreen
import com.renbetia.core.presentation.common.designsystem.DownloadsScreen
import com.renbetia.core.presentation.common.designsystem.HistoryScreen
import com.renbetia.core.presentation.common.designsystem.HomeCustomizationScreen
import com.renbetia.core.presentation.common.designsystem.NetworkDiagnosticsScreen
import com.renbetia.core.presentation.common.designsystem.ProfileScreen
import com.renbetia.core.presentation.common.designsystem.QrScanScreen
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsAction
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract.NotificationAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchFilterType
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction

/** Merged lambda; [classId] selects which value is passed to [handler]. */
class MainScreenKtExternalSyntheticLambda12(
    val handler: Function1<Any?, Any?>,
    val classId: Byte,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Read once ahead of the when, because both case 27 and the else branch send this value.
        val removeClicked = MovieUiAction.OnDownloadRemoveClicked
        val unit = Unit
        when (classId.toInt()) {
            0 -> handler.invoke(HistoryScreen)
            // A new ProfileScreen is constructed on every call; cases 12, 13 and 14 likewise build
            // fresh instances rather than reusing one.
            1 -> handler.invoke(ProfileScreen())
            2 -> handler.invoke(ChangelogScreen)
            3 -> handler.invoke(NetworkDiagnosticsScreen)
            4 -> handler.invoke(HomeCustomizationScreen)
            5 -> handler.invoke(QrScanScreen)
            6 -> handler.invoke(DevicesScreen)
            7 -> handler.invoke(DownloadsScreen)
            8 -> handler.invoke(DownloadsAction.OnPauseAllClicked)
            9 -> handler.invoke(DownloadsAction.OnResumeAllClicked)
            10 -> handler.invoke(DownloadsAction.OnSheetDismissed)
            11 -> handler.invoke(FavoritesAction.LoadInitialData)
            12 -> handler.invoke(CollectionsListScreen())
            // Same screen type as case 12, but built with "self" and a fixed escaped string
            // instead of the no-argument constructor.
            13 -> handler.invoke(
                CollectionsListScreen(
                    "self",
                    "\u041c\u043e\u0438 \u043f\u043e\u0434\u0431\u043e\u0440\u043a\u0438"
                )
            )
            14 -> handler.invoke(NotificationAction.RefreshNotifications(true))
            15 -> handler.invoke(NotificationAction.GetNotifications)
            16 -> handler.invoke(NotificationAction.ReadAllNotifications)
            // Cases 17 to 20 differ only in which SearchFilterType constant reaches handler, so
            // handler must accept these values as well as actions and screens.
            17 -> handler.invoke(SearchFilterType.SERIES)
            18 -> handler.invoke(SearchFilterType.MOVIES)
            19 -> handler.invoke(SearchFilterType.PERSONS)
            20 -> handler.invoke(SearchFilterType.COLLECTIONS)
            21 -> handler.invoke(SearchAction.Search)
            22 -> handler.invoke(SearchAction.OnClearClicked)
            23 -> handler.invoke(LikeVote.Like)
            24 -> handler.invoke(LikeVote.Dislike)
            25 -> handler.invoke(MovieUiAction.OnDownloadSheetDismissed)
            26 -> handler.invoke(MovieUiAction.OnDownloadTogglePauseClicked)
            27 -> handler.invoke(removeClicked)
            28 -> handler.invoke(MovieUiAction.OnDownloadRetryClicked)
            else -> handler.invoke(removeClicked)
        }
        // Unit is returned whatever handler returns, so its result never reaches the caller.
        return unit
    }
}
