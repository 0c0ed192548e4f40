/*
 * Builds a reducer that folds a successfully loaded Series into SeriesState. It stops loading,
 * picks the season to show and sets the favorite type and flag. It also stores a copy of the
 * series with likes synced through the view model.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.domain.model.Series
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState

internal class SeriesViewModelGetFullSeriesLambda0(
    private val result: MyResult.Success<*>,
    private val viewModel: SeriesViewModel,
    private val isRefresh: Boolean
) : (SeriesState) -> SeriesState {
    override fun invoke(state: SeriesState): SeriesState {
        // result.data must be a Series, or the cast throws.
        val synced = with(viewModel) { (result.data as Series).withSyncedLikes() }
        val updated = (result.data as Series).let {
            // With seasons present, the user's last season id wins, else the first season's id.
            // For example, a null userLastSeasonId and season ids [7, 8] give 7, and no seasons
            // give 0.
            val seasonId = if (it.seasons.isNotEmpty())
                it.userLastSeasonId ?: it.seasons[0].id
            else
                0
            // The season number falls back to the string "1" when the user has no last season.
            val seasonNum = it.userLastSeason ?: "1"
            state.copy(
                isLoading = false,
                currentSeasonId = seasonId,
                currentSeasonNumber = seasonNum,
                selectedFavType = SeriesViewModel.mapFavType(
                    it.userFavoriteInSeries?.kind
                ),
                series = synced,
                isFavorite = it.userFavoriteInSeries != null
            )
        }
        // A refresh also clears the refreshing flag
        return if (isRefresh) updated.copy(isRefreshing = false) else updated
    }
}
