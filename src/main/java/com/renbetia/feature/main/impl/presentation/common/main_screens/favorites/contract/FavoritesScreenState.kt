/*
 * Holds the favorites screen's UI state: series cards in four lists, movie cards in two,
 * collections, loading and refresh flags, and an optional network error. The derived flags are
 * computed from these lists when an instance is built, so every copy() recomputes them.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi

data class FavoritesScreenState(
    val seriesCardWatching: List<SeriesCardUi>,
    val seriesCardWillWatch: List<SeriesCardUi>,
    val seriesCardFinishedWatching: List<SeriesCardUi>,
    val seriesCardWatched: List<SeriesCardUi>,
    val movieCardsWillWatch: List<MovieCardUi>,
    val movieCardsWatched: List<MovieCardUi>,
    val collections: List<CollectionVO>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isNoSeriesContent: Boolean = false,
    val isNoMovieContent: Boolean = false,
    val isNoCollectionsContent: Boolean = false,
    val isInitialized: Boolean,
    val loadError: DataError.Network?
) : UIState {
    /**
     * True only when all four series lists are empty, regardless of the isNoSeriesContent flag
     * passed in.
     */
    val isNoSeries: Boolean =
        seriesCardWatching.isEmpty() && seriesCardWillWatch.isEmpty() && seriesCardFinishedWatching.isEmpty() && seriesCardWatched.isEmpty()
    val isNoMovies: Boolean = movieCardsWillWatch.isEmpty() && movieCardsWatched.isEmpty()

    /**
     * True if any single list has an item, e.g. no series and no movies but one collection still
     * gives true.
     */
    val hasContent: Boolean = !isNoSeries || !isNoMovies || collections.isNotEmpty()
}
