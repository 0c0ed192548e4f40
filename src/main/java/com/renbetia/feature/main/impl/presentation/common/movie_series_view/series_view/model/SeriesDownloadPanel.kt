/*
 * Holds the download panel's state and derives two things from it: the selected episodes and
 * whether free space covers them, with hasEnoughSpace building on getSelectedEpisodes.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model

import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption

/**
 * Всё состояние нижней панели выбора серий для скачивания.
 */
data class SeriesDownloadPanel(
    val seasonId: Int,
    val seasonNumber: String,
    val seriesTitle: String = "",
    val infoLoading: Boolean = true,
    val episodesLoading: Boolean = false,
    val episodesLoaded: Boolean = false,
    val availableRgs: List<PanelReleaseGroup> = emptyList(),
    val qualityOptions: List<DownloadQualityOption> = emptyList(),
    val selectedRg: String? = null,
    val selectedQuality: DownloadQualityOption? = null,
    val episodes: List<PanelEpisode> = emptyList(),
    val selectedMediaIds: Set<Int> = emptySet(),
    val freeSpaceBytes: Long = 0L
) {
    /**
     * True when the selected total is zero or less; otherwise 1000 bytes needs at least 1050 bytes
     * free, since integer division adds 1000/20 = 50.
     */
    val hasEnoughSpace: Boolean get() {
        val totalBytes = getSelectedEpisodes().sumOf { it.sizeBytes }
        // требуется запас в 5% сверх суммарного размера
        return totalBytes <= 0L || totalBytes + totalBytes / 20 <= freeSpaceBytes
    }

    /**
     * Keeps the order of episodes; selected ids without a matching episode are skipped.
     */
    fun getSelectedEpisodes(): List<PanelEpisode> =
        episodes.filter { it.mediaId in selectedMediaIds }
}
