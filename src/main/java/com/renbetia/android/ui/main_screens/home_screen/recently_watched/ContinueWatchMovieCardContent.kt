/*
 * Draws one continue-watching movie card: a poster image filling its box, with a translucent gray
 * label pinned at the bottom-left that shows the ruTitle text and the last-watched time. The class
 * keeps the card, image URL, brush, time text and click callback as fields. Content is a
 * ColumnScope extension, so it can only be called inside a column. Clicking the image passes the
 * whole MovieRecent to the navigation callback.
 */
package com.renbetia.android.ui.main_screens.home_screen.recently_watched

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.renbetia.android.R
import com.renbetia.android.model.MovieRecent
import com.renbetia.android.ui.movie_series_view.PersonItemContent2

private class ContinueWatchMovieCardContent(
    private val navigateToMovieByAlphaId: (MovieRecent) -> Unit,
    private val movieCard: MovieRecent,
    private val imageUrl: String,
    private val brush: LinearGradient,
    private val lastWatchedMovieTime: String
) {

    @Composable
    fun ColumnScope.Content() {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The image is laid out first, so the label that follows is drawn on top of it. The
            // loading slot gets a value built from the brush and shows while the URL loads.
            SubcomposeAsyncImage(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { navigateToMovieByAlphaId(movieCard) },
                model = imageUrl,
                loading = PersonItemContent2(brush),
                contentScale = ContentScale.FillBounds,
                contentDescription = null,
            )
            // Padding before the background leaves a 6dp gap from the box's bottom-left corner.
            // Padding after it adds 8dp of inner space on the sides and 4dp above and below the
            // text, on gray at 80% alpha.
            Column(
                modifier = Modifier
                    .padding(start = 6.dp, bottom = 6.dp)
                    .background(Color.Gray.copy(alpha = 0.8f), shape = RoundedCornerShape(8.dp))
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                    .align(Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // When data is null, the title falls back to an empty string, so the time line
                // below still shows.
                Text(
                    text = movieCard.data?.ruTitle ?: "",
                    modifier = Modifier
                        .align(Alignment.Start),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_bold)),
                )
                Text(
                    text = lastWatchedMovieTime,
                    modifier = Modifier
                        .align(Alignment.Start),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                )

            }
        }
    }
}
