/*
 * Adds one lazy list item per recommended movie and delegates drawing to a MovieRecommendationItem
 * built over the same list.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.foundation.lazy.LazyListScope

import com.renbetia.android.model.MovieList

class MovieRecommendationsRow(
    private val movieRecommendations: MovieList,
    private val navigateToMovieByAlphaId: (String) -> Unit,
    private val imageUrlEnding: String
): LazyListScope.() -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(
            movieRecommendations.items.size,
            key = { movieRecommendations.items[it].idAlpha },
            contentType = { movieRecommendations.items[it] },
            itemContent = MovieRecommendationItem(
                items = movieRecommendations.items,
                navigateToMovieByAlphaId = navigateToMovieByAlphaId,
                imageUrlEnding = imageUrlEnding
            )
        )
    }
}
