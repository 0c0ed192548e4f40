/*
 * Wraps the movie and series rating composables as objects of the composable function type, so
 * they can be passed where a content lambda is expected. Calling one forwards the stored ratings
 * and ids unchanged.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.runtime.Composable

class MovieRatingContent(
    private val imdbRating: Double?,
    private val kinopoiskRating: Double?,
    private val imdbId: String?,
    private val kpId: Int?
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MovieRating(
            imdbRating,
            kinopoiskRating,
            imdbId,
            kpId
        )
    }
}

/**
 * Takes the same four inputs as the movie variant but renders SeriesRating.
 */
class SeriesRatingContent(
    private val imdbRating: Double?,
    private val kinopoiskRating: Double?,
    private val imdbId: String?,
    private val kpId: Int?
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SeriesRating(
            imdbRating,
            kinopoiskRating,
            imdbId,
            kpId
        )
    }
}
