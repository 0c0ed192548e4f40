/*
 * Defines every user action the downloads screen can send as one sealed set of UIAction variants,
 * so a handler can match them exhaustively. Per-item actions carry the DownloadedItem they act on.
 * Pause-all, resume-all and sheet dismissal are singletons with no data. Series, season and
 * release-group actions identify their target by alpha id, season id or group name.
 */
package com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract

import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.feature.downloads.impl.domain.model.DownloadedItem

sealed interface DownloadsAction : UIAction {
    data class OnItemClicked(val item: DownloadedItem) : DownloadsAction
    data class OnTogglePauseClicked(val item: DownloadedItem) : DownloadsAction
    data class OnRetryClicked(val item: DownloadedItem) : DownloadsAction
    data class OnRemoveClicked(val item: DownloadedItem) : DownloadsAction
    data object OnPauseAllClicked : DownloadsAction
    data object OnResumeAllClicked : DownloadsAction

    /** Переключает Wi-Fi-only режим. */
    data class OnWifiOnlyChanged(val enabled: Boolean) : DownloadsAction

    /** Тап по карточке сериала. */
    data class OnSeriesClicked(val seriesAlphaId: String) : DownloadsAction

    data class OnSheetSeasonSelected(val seasonId: Int) : DownloadsAction
    data class OnSheetRgSelected(val rgName: String) : DownloadsAction
    data object OnSheetDismissed : DownloadsAction

    /**
     * Removing a season takes both a season id and a group name, while removing a series needs
     * only its alpha id.
     */
    data class OnRemoveSeasonClicked(val seasonId: Int, val rgName: String) : DownloadsAction
    data class OnRemoveSeriesClicked(val seriesAlphaId: String) : DownloadsAction
}
