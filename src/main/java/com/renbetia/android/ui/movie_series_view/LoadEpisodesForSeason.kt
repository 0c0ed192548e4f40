/*
 * Asks the view model for the current season's episodes, skipping the request while the season
 * state is 0, as initSeasonId leaves it without a season.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.runtime.MutableIntState

internal fun loadEpisodesForSeason(seasonId: MutableIntState, seriesViewModel: SeriesViewModel) {
    if (seasonId.intValue != 0) {
        val s = seasonId.intValue
        seriesViewModel.getSeriesEpisodesBySeasonId(s)
    }
}
