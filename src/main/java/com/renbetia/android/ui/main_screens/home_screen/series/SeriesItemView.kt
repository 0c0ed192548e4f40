/*
 * Renders one series as a card: a cover image with a gradient placeholder, a rating badge row,
 * extras for the favorites screen, then the name, year and seasons. SeriesItemView lays out the
 * whole card and hands parts to the private RatingInfo, NewEpisodesIndicator and
 * ProgressIndicator. RatingInfo in turn uses the public RatingItem. Data flows one way from the
 * SeriesCard into the UI. The only outward action is a click on the cover, which passes the card's
 * id to navigateToSeriesById. The isFavoriteScreen flag turns on both the new-episode badge and
 * the progress bar.
 */
package com.renbetia.android.ui.main_screens.home_screen.series

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.renbetia.android.R
import com.renbetia.android.model.SeriesCard
import java.util.Locale

/**
 * Top-level sizes shared by the composables below. SEASONS_FONT_SIZE is the smallest text on the
 * card.
 */
val PROGRESS_BAR_HEIGHT = 4.dp
val TITLE_FONT_SIZE = 12.sp
val YEAR_FONT_SIZE = 10.sp
val SEASONS_FONT_SIZE = 8.sp

@Composable
fun SeriesItemView(
    seriesCard: SeriesCard,
    navigateToSeriesById: (id: Int) -> Unit,
    modifier: Modifier = Modifier,
    isFavoriteScreen: Boolean = false,
    imageUrlEnding: String?
) {
    // The URL is the cover path with the ending appended. Keying remember on both parts rebuilds
    // the string only when one of them changes.
    val imageUrl = remember(seriesCard.coverAlt, imageUrlEnding) { "${seriesCard.coverAlt}$imageUrlEnding" }

    // Gradient colors taken from the cover, black when the card has none
    val (color1, color2) = remember(seriesCard.coverColors) {
        // toColorInt parses each string with the platform colour parser, which throws on a string
        // it cannot parse, and that throw happens during composition.
        seriesCard.coverColors?.let {
            Color(it.background1.toColorInt()) to Color(it.background2.toColorInt())
        } ?: (Color.Black to Color.Black)
    }
    // Color is a value type, so equal colours on recomposition reuse the same brush instead of
    // allocating a new gradient.
    val brush = remember(color1, color2) {
        Brush.verticalGradient(
            listOf(color1, color2)
        )
    }

    Card(
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Height follows from width through the fixed ratio. For example, a 120dp-wide card
            // gets a cover box of about 175.7dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.6830601f),
                contentAlignment = Alignment.TopStart
            ) {
                // Only the cover is clickable, not the text below it. Because clip comes before
                // clickable, the ripple stays inside the 10dp rounded corners.
                SubcomposeAsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp))
                        .clickable { navigateToSeriesById(seriesCard.id) },
                    contentScale = ContentScale.FillBounds,
                    content = {
                        // Cover gradient is shown until the image is loaded
                        if (painter.state is AsyncImagePainter.State.Success) {
                            SubcomposeAsyncImageContent()
                        } else {
                            // Loading, Empty and Error states all fall into this branch, so a
                            // failed load leaves the gradient showing.
                            Box(modifier = Modifier.fillMaxSize().background(brush))
                        }
                    }
                )
            }

            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // With SpaceBetween, the ratings sit at the left edge and the badge, when present,
                // at the right edge.
                RatingInfo(seriesCard)

                // The badge is hidden only when the count is exactly 0. It also never appears
                // outside the favorites screen, even when there are new episodes.
                if (isFavoriteScreen && seriesCard.newEpisodes != 0) {
                    NewEpisodesIndicator(seriesCard.newEpisodes)
                }
            }

            if (isFavoriteScreen) {
                // remember is keyed on progress, so a changed value creates a new derived state
                // that holds the new number.
                val progress by remember(seriesCard.progress) { derivedStateOf { seriesCard.progress } }
                ProgressIndicator(progress)
            }

            // The title has no line limit, so a long name wraps onto several 16sp lines and makes
            // the card taller.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = seriesCard.name,
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = TITLE_FONT_SIZE,
                fontFamily = FontFamily(Font(com.renbetia.android.R.font.mulish_bold)),
                lineHeight = 16.sp,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = seriesCard.year.toString(),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = YEAR_FONT_SIZE,
                    fontFamily = FontFamily(Font(com.renbetia.android.R.font.mulish_semi_bold)),
                )
                // seasons is already a string and is shown exactly as given, with no formatting
                // here.
                Text(
                    text = seriesCard.seasons,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = SEASONS_FONT_SIZE,
                    fontFamily = FontFamily(Font(com.renbetia.android.R.font.mulish_semi_bold)),
                )
            }
        }
    }
}

/**
 * Draws a 24dp red circle at 80% opacity with the count centred in white.
 */
@Composable
private fun NewEpisodesIndicator(newEpisodes: Int) {
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(Color.Red.copy(alpha = 0.8f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = newEpisodes.toString(),
            color = Color.White,
            fontSize = 10.sp,
            fontFamily = FontFamily(Font(com.renbetia.android.R.font.mulish_semi_bold))
        )
    }
}

/**
 * The bar turns green only when progress is exactly 1f. A value such as 0.99f stays yellow. The
 * bar spans 95% of the width, sits on a black track and is clipped to rounded ends.
 */
@Composable
private fun ProgressIndicator(progress: Float) {
    LinearProgressIndicator(
        progress = { progress },
        modifier = Modifier
            .padding(top = 3.dp)
            .fillMaxWidth(0.95f)
            .height(PROGRESS_BAR_HEIGHT)
            .clip((RoundedCornerShape(10.dp))),
        color = if (progress == 1f) Color.Green else Color.Yellow,
        trackColor = Color.Black
    )
}

/**
 * Each rating is shown only when its flag is set, and the two flags are independent. If both are
 * false, the grey rounded background is drawn with nothing inside it. A flagged rating that is
 * null is shown as 0.0.
 */
@Composable
private fun RatingInfo(card: SeriesCard) {
    Row(
        modifier = Modifier
            .background(Color.Gray.copy(alpha = 0.5f), RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.Top
    ) {
        if (card.imdb) {
            RatingItem(
                iconResId = R.drawable.ic_imdb,
                rating = card.imdbRating ?: 0.0
            )
        }
        if (card.kp) {
            RatingItem(
                iconResId = R.drawable.ic_kinopoisk,
                rating = card.kpRating ?: 0.0
            )
        }
    }
}

/**
 * Shows an icon followed by the rating rounded to one decimal place. For example, 8.26 becomes
 * "8.3". Locale.US keeps the separator a dot whatever the device locale is.
 */
@Composable
fun RatingItem(iconResId: Int, rating: Double) {
    Row(
        modifier = Modifier
            .padding(horizontal = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null
        )
        Text(
            modifier = Modifier.padding(start = 3.dp),
            text = String.format(Locale.US, "%.1f", rating),
            color = Color.White,
            fontSize = 8.sp,
            fontFamily = FontFamily(Font(com.renbetia.android.R.font.mulish_semi_bold))
        )
    }
}
