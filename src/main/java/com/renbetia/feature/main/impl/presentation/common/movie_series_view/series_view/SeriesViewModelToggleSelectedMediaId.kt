/*
 * A state reducer that adds one media id to the download panel's selected ids or, when remove is
 * true, takes it out. If the state has no download panel, it stays null and nothing is selected.
 * Every other part of the state is copied unchanged.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel

private class SeriesViewModelToggleSelectedMediaId(
    private val mediaId: Int,
    private val remove: Boolean,
) : (SeriesState) -> SeriesState {
    override fun invoke(state: SeriesState): SeriesState {
        // For example, with selected ids {3, 5}, mediaId 5 and remove true, the selection becomes
        // {3}.
        return state.copy(
            downloadPanel = state.downloadPanel?.let { panel ->
                val newSelected = if (remove) panel.selectedMediaIds - mediaId else panel.selectedMediaIds + mediaId
                panel.copy(selectedMediaIds = newSelected)
            },
        )
    }
}
