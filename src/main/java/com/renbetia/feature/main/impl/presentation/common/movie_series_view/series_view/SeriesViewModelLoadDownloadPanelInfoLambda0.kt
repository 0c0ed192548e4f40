/*
 * Produces a reducer that fills the open download panel with a season's release groups, qualities
 * and total byte size. The state is returned unchanged when no panel is open or when the panel
 * shows a different season, so info for any other season is dropped.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import com.renbetia.feature.downloads.impl.domain.model.SeasonDownloadInfo
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.PanelReleaseGroup

internal class SeriesViewModelLoadDownloadPanelInfoLambda0(
    private val seasonId: Int,
    private val info: SeasonDownloadInfo,
    private val seasonTotalBytes: Long
) : (SeriesState) -> SeriesState {
    override fun invoke(s: SeriesState): SeriesState {
        val cur = s.downloadPanel ?: return s
        if (cur.seasonId != seasonId) return s
        // Only the name, display name and ad are kept from each release group.
        val rGroups =
            info.releaseGroups.map { PanelReleaseGroup(it.name, it.displayName, it.ad) }
        return s.copy(
            downloadPanel = cur.copy(
                releaseGroups = rGroups,
                qualities = info.qualities,
                seasonTotalBytes = seasonTotalBytes
            )
        )
    }
}
