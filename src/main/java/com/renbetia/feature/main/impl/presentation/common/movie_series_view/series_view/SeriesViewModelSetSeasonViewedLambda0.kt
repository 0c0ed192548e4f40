/*
 * Reducer that sets the viewed flag of every episode to 1 or 0, taking the list from the view
 * model's current state rather than from the incoming one.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState

internal class SeriesViewModelSetSeasonViewedLambda0(
    private val isViewed: Boolean,
    private val viewModel: SeriesViewModel
) : (SeriesState) -> SeriesState {
    override fun invoke(it: SeriesState): SeriesState {
        val value = if (isViewed) 1 else 0
        // The cast throws unless the current state is a SeriesState.
        val current = viewModel.getCurrentState() as SeriesState
        return it.copy(
            episodeList = current.episodeList.map {
                it.copy(viewed = value)
            }
        )
    }
}
