/*
 * Holds the downloads screen state: loaded movies and grouped series, the Wi-Fi-only flag, active
 * and paused counts, storage info, and which series and season sheet are open.
 */
package com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract

import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.downloads.impl.domain.model.DownloadedItem
import com.renbetia.feature.downloads.impl.domain.model.DownloadsStorageInfo
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeriesDownloadsGroup

data class DownloadsState(
    val isLoading: Boolean = true,
    val movies: List<DownloadedItem> = emptyList(),
    val series: List<SeriesDownloadsGroup> = emptyList(),
    val wifiOnly: Boolean = false,
    val activeCount: Int = 0,
    val pausedCount: Int = 0,
    val storageInfo: DownloadsStorageInfo? = null,
    val openedSeriesAlphaId: String? = null,          // which series is in the detail view
    val sheetSeasonId: Int? = null,                    // which season's sheet is open
    val sheetRgName: String? = null,                   // rgName of the season whose sheet is open
) : UIState {
    /**
     * Looked up on each read rather than stored; null when nothing is opened or when the id
     * matches no group in series.
     */
    val openedSeries: SeriesDownloadsGroup? get() =
        openedSeriesAlphaId?.let { alphaId -> series.find { it.seriesAlphaId == alphaId } }
}
