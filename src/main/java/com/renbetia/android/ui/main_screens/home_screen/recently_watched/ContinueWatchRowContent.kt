/*
 * Adds continue-watching rows to a lazy list. It adds a series item when the series has data, then
 * a movie item when the movie has data, so the list gets zero, one or two items in that order.
 * Each navigation callback goes to its own item.
 */
package com.renbetia.android.ui.main_screens.home_screen.recently_watched

import androidx.compose.foundation.lazy.LazyListScope
import com.renbetia.android.model.MovieRecent
import com.renbetia.android.model.SeriesRecent
import com.renbetia.android.ui.movie_series_view.MovieExpandableCastTab

private class ContinueWatchRowContent(
    private val series: SeriesRecent,
    private val movie: MovieRecent,
    private val navigateToSeriesById: (SeriesRecent) -> Unit,
    private val lastWatchedMovieTime: String,
    private val navigateToMovieByAlphaId: (MovieRecent) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(content: LazyListScope) {
        if (series.data != null) {
            content.item {
                MovieExpandableCastTab(series, navigateToSeriesById)
            }
        }
        if (movie.data != null) {
            content.item {
                ContinueWatchMovieView(
                    movie,
                    lastWatchedMovieTime,
                    navigateToMovieByAlphaId
                )
            }
        }
    }
}
