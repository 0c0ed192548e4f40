/*
 * Groups a series' downloaded episodes by season and computes summary figures once, at
 * construction, from the flattened allEpisodes list: count, size, active and failed episodes, last
 * watched episode and average active progress.
 */
package com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model

import com.renbetia.feature.downloads.impl.domain.model.DownloadedItem
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState

data class SeriesDownloadsGroup(
    val seriesAlphaId: String,
    val seriesTitle: String,
    val posterUrl: String,
    val seasons: List<SeasonDownloadsGroup>,
) {
    val allEpisodes: ArrayList<DownloadedItem> = seasons.flatMapTo(ArrayList()) { it.episodes }
    val totalCount: Int = allEpisodes.size
    /**
     * Episodes with an unknown size add 0 bytes.
     */
    val totalSizeBytes: Long = allEpisodes.sumOf { it.sizeBytes ?: 0L }
    val activeEpisodes: ArrayList<DownloadedItem> = allEpisodes.filterTo(ArrayList()) {
        it.state is ItemDownloadState.Downloading || it.state is ItemDownloadState.Queued
    }
    val failedCount: Int = allEpisodes.count { it.state is ItemDownloadState.Failed }
    /**
     * Episodes with lastWatchedAt of 0 or less are skipped, so this is null if none was watched.
     */
    val lastWatchedEpisode: DownloadedItem? = allEpisodes
        .filter { it.lastWatchedAt > 0 }
        .maxByOrNull { it.lastWatchedAt }
    // Average progress over active episodes; queued ones count as 0%
    val activeProgressPercent: Int = run {
        val active = activeEpisodes
        if (active.isEmpty()) return@run 0
        // Integer division truncates: one Downloading episode at 50% plus one Queued episode gives
        // 50 / 2 = 25.
        active.sumOf { (it.state as? ItemDownloadState.Downloading)?.percent ?: 0 } / active.size
    }
}
