/*
 * A zero-argument callback that forwards one fixed value to a shared handler, picking the value
 * from a numeric selector set at construction. A single class covers like and dislike votes, movie
 * and series screen actions, network diagnostics actions, profile actions and theme choice, so the
 * handler receives values of unrelated types. The selector never changes after construction, and
 * each invoke makes exactly one call to the handler.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsScreenAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileAction

class PlayerLikeDislikeLambda0(
    private val function: (Any) -> Unit,
    private val classId: Byte,
) : () -> Unit {
    override fun invoke() {
        run {
            // Selectors 0 through 27 map to fixed values, and every other value falls to else and
            // sends LikeVote.Dislike; because Byte is signed this includes negatives, so both 28
            // and -1 send Dislike, while 26 sends OnThemeSelected(ThemeMode.DARK).
            return when (classId.toInt()) {
                0  ->
                    function(LikeVote.Like)

                1  ->
                    function(MovieUiAction.OnWatchOfflineClicked)

                2  ->
                    function(MovieUiAction.OnDownloadRemoveClicked)

                3  ->
                    function(MovieUiAction.OnDownloadTogglePauseClicked)

                // Selectors 2, 4 and 5 all send OnDownloadRemoveClicked, so any of them gives the
                // handler the same value.
                4  ->
                    function(MovieUiAction.OnDownloadRemoveClicked)

                5  ->
                    function(MovieUiAction.OnDownloadRemoveClicked)

                6  ->
                    function(SeriesAction.OnDownloadPanelDismissed)

                7  ->
                    function(SeriesAction.OnDownloadToggleAllClicked)

                8  ->
                    function(SeriesAction.HideRgsList)

                // Selectors 9 and 10 send the same action type and differ only in the Boolean
                // passed to SetSeasonViewed.
                9  ->
                    function(SeriesAction.SetSeasonViewed(true))

                10  ->
                    function(SeriesAction.SetSeasonViewed(false))

                11  ->
                    function(SeriesAction.ToggleCastExpanded)

                12  ->
                    function(SeriesAction.ToggleVoicesBottomSheet)

                13  ->
                    function(SeriesAction.ToggleIsNotify)

                14  ->
                    function(SeriesAction.ToggleAllVoicesButton)

                15  ->
                    function(SeriesAction.OnSubscribeVoices)

                16  ->
                    function(NetworkDiagnosticsScreenAction.Refresh)

                17  ->
                    function(NetworkDiagnosticsScreenAction.OnCopyAllClicked)

                18  ->
                    function(ProfileAction.FetchAppVersions())

                19  ->
                    function(ProfileAction.OnVersionCloseClicked)

                20  ->
                    function(ProfileAction.OnChangelogClicked)

                21  ->
                    function(ProfileAction.OnNetworkDiagnosticsClicked)

                22  ->
                    function(ProfileAction.OnLogoutClicked)

                23  ->
                    function(ProfileAction.OnDevicesClicked)

                24  ->
                    function(ProfileAction.OnDownloadsClicked)

                // Selectors 25 to 27 all send OnThemeSelected and differ only in the ThemeMode
                // they pass: SYSTEM, DARK or LIGHT.
                25  ->
                    function(ProfileAction.OnThemeSelected(ThemeMode.SYSTEM))

                26  ->
                    function(ProfileAction.OnThemeSelected(ThemeMode.DARK))

                27  ->
                    function(ProfileAction.OnThemeSelected(ThemeMode.LIGHT))

                else  ->
                    function(LikeVote.Dislike)
            }
        }
    }
}
