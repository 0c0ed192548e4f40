/*
 * Renders one page of the favorites pager, choosing between the series and movies sections by page
 * index. Every list and navigation callback passes straight through to the chosen page. The single
 * loaded-to-view-model flag is inverted into the loading flag that both pages receive, so both
 * show loading until that flag turns true.
 */
package com.renbetia.android.ui.main_screens.favorites_screen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.renbetia.android.model.MovieList
import com.renbetia.android.model.SeriesList

/**
 * Receives both series and movie data for every page; the lists belonging to the other section are
 * ignored on that page.
 */
@Composable
fun PagerScope.FavoritesPagerContent(
    page: Int,
    seriesCardWatching: SeriesList,
    seriesCardWillWatch: SeriesList,
    seriesCardFinishedWatching: SeriesList,
    seriesCardWatched: SeriesList,
    navigateToSeriesById: (seriesAlphaId: String) -> Unit,
    navigateToSeriesCategoryByType: (seriesCategoryType: String?, seriesGenreId: String?) -> Unit,
    isLoadedToAllScreensViewModel: Boolean,
    movieCardsWillWatch: MovieList,
    movieCardsWatched: MovieList,
    navigateToMovieByAlphaId: (movieAlphaId: String) -> Unit,
    navigateToMovieCategoriesByGenresId: (movieGenreId: String?, movieCategoryType: String?) -> Unit
){
    // Page 0 shows series; every other index, including 1 and any larger or negative value, falls
    // through to movies.
    when (page) {
        // The series category callback keeps a type-then-genre argument order, while the movie one
        // takes genre first, then type.
        0 -> SeriesPage(
            seriesCardWatching = seriesCardWatching,
            seriesCardWillWatch = seriesCardWillWatch,
            seriesCardFinishedWatching = seriesCardFinishedWatching,
            seriesCardWatched = seriesCardWatched,
            navigateToSeriesById = { seriesAlphaId: String -> navigateToSeriesById(seriesAlphaId) },
            navigateToSeriesCategoryByType = { seriesCategoryType: String?, seriesGenreId: String? -> navigateToSeriesCategoryByType(seriesCategoryType, seriesGenreId) },
            isLoading = !isLoadedToAllScreensViewModel
        )
        else -> MoviesPage(
            movieCardsWillWatch = movieCardsWillWatch,
            movieCardsWatched = movieCardsWatched,
            navigateToMovieByAlphaId = { movieAlphaId: String -> navigateToMovieByAlphaId(movieAlphaId) },
            navigateToMovieCategoriesByGenresId = { movieGenreId: String?, movieCategoryType: String? -> navigateToMovieCategoriesByGenresId(movieGenreId, movieCategoryType) },
            isLoading = !isLoadedToAllScreensViewModel
        )
    }
}
