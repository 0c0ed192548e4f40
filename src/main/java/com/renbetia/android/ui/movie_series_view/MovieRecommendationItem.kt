/*
 * Supplies per-index content for lazy rows of movie or series cards. Each object holds the whole
 * list, and when the lazy list calls it with an index, it draws that card at a fixed 150 dp width.
 * The navigation callback and image URL ending pass through unchanged. The LazyItemScope receiver
 * arrives as the first parameter and is not used.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renbetia.android.model.MovieCard
import com.renbetia.android.model.SeriesCard
import com.renbetia.android.ui.main_screens.home_screen.series.SeriesItemView

class MovieRecommendationItem(
    private val items: List<MovieCard>,
    private val navigateToMovieByAlphaId: (String) -> Unit,
    private val imageUrlEnding: String
): @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items. MovieRecommendationsRow passes items.size as the item
        // count, so indices run from 0 to size minus 1.
        MovieItemView(
            items[index],
            navigateToMovieByAlphaId,
            Modifier.width(150.dp),
            imageUrlEnding
        )
    }
}

class SeriesRecommendationItem(
    private val items: List<SeriesCard>,
    private val navigateToSeriesByAlphaId: (String) -> Unit,
    private val imageUrlEnding: String,
    private val isRecommendation: Boolean? = null
): @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val series = items[index]
        val modifier = Modifier.width(150.dp)
        // Only a non-null flag is forwarded positionally.
        if (isRecommendation != null) {
            SeriesItemView(series, navigateToSeriesByAlphaId, modifier, isRecommendation, imageUrlEnding)
        } else {
            // Without a flag, SeriesItemView's own default applies.
            SeriesItemView(series, navigateToSeriesByAlphaId, modifier, imageUrlEnding = imageUrlEnding)
        }
    }
}
