package com.renbetia.android.ui.movie_series_view

import com.renbetia.android.model.Movie

/**
 * With a null alphaId nothing is loaded. The two conditions exclude each other, and a position of
 * 0 counts as not yet fetched.
 */
fun loadMovieData(alphaId: String?, movie: Movie?, movieViewModel: MovieViewModel) {
    // No movie passed in: load it with its recommendations.
    if (alphaId != null && movie == null) {
        movieViewModel.getFullMovieWithRecommendations(alphaId)
    }
    // Movie passed in but no watch position known yet.
    if (alphaId != null && movie != null && movieViewModel.position.value == 0) {
        movieViewModel.getMoviePosition(alphaId)
    }
}
