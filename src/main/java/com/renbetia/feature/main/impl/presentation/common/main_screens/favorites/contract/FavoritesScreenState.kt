package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.presentation.common.util.mvi.UIState

data class FavoritesScreenState(
    val seriesCardWatching: List<SerialCard>,
    val seriesCardWillWatch: List<SerialCard>,
    val seriesCardFinishedWatching: List<SerialCard>,
    val seriesCardWatched: List<SerialCard>,
    val movieCardsWillWatch: List<MovieCard>,
    val movieCardsWatched: List<MovieCard>,
    val collections: List<CollectionWithCount>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isNoSeriesContent: Boolean = false,
    val isNoMovieContent: Boolean = false,
    val isNoCollectionsContent: Boolean = false,
    val isInitialized: Boolean,
    val loadError: DataError.Network?
) : UIState {
    /**
     * Body properties are computed when the instance is built; copy() builds a new instance, so
     * they follow the lists.
     */
    val isNoSeries: Boolean =
        seriesCardWatching.isEmpty() && seriesCardWillWatch.isEmpty() && seriesCardFinishedWatching.isEmpty() && seriesCardWatched.isEmpty()
    val isNoMovies: Boolean = movieCardsWillWatch.isEmpty() && movieCardsWatched.isEmpty()

    /**
     * False only when all four series lists, both movie lists and collections are empty.
     */
    val hasContent: Boolean = !isNoSeries || !isNoMovies || collections.isNotEmpty()
}
