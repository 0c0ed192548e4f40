/*
 * Reducer that sets the viewed flag, 1 or 0, on the episode whose id matches and leaves the other
 * episodes as they are.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState

internal class SeriesViewModelSetEpisodeViewedLambda0(
    private val episodeId: Int,
    private val isViewed: Boolean,
    private val viewModel: SeriesViewModel
) : (SeriesState) -> SeriesState {
    override fun invoke(it: SeriesState): SeriesState {
        // The episode list comes from the view model's current state, not from the incoming state.
        // The cast throws if that state is not a SeriesState.
        val current = viewModel.getCurrentState() as SeriesState
        return it.copy(
            episodeList = current.episodeList.map {
                if (it.id == episodeId) it.copy(viewed = if (isViewed) 1 else 0)
                else it
            }
        )
    }
}
