/*
 * Draws one series poster card: a cover with rating badges and a favorite button laid over it, an
 * optional watch-progress bar, and a title block that expands when tapped. SeriesItemView builds
 * the card from the other composables. RatingInfo adds one RatingItem for each enabled rating
 * flag. The new-episodes badge and the progress bar appear only when isProgress is true. The
 * expanded flag is held by each card with remember, so it is lost once the card leaves
 * composition.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.series

import androidx.compose.animation.animateContentSize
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
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.rememberGradientBrush
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.renbetia.android.R
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi
import com.renbetia.feature.main.impl.presentation.mobile.card_favorites.SeriesCardFavoriteButton
import java.util.Locale

// ------------------ Константы ------------------
val TITLE_FONT_SIZE = 12.sp
val YEAR_FONT_SIZE = 10.sp
val SEASONS_FONT_SIZE = 8.sp

// ------------------ Карточка сериала ------------------
@Composable
fun SeriesItemView(
    ui: SeriesCardUi,
    modifier: Modifier = Modifier,
    isProgress: Boolean = false,
    onClick: (SeriesCardUi) -> Unit
) {
    // This brush is used only as the placeholder behind the cover while the image loads. Once the
    // image arrives, the image covers it.
    val backgroundBrush = rememberGradientBrush(ui.background1, ui.background2)
    // Only the title block's tap handlers flip this flag. Its value sets the title's maxLines.
    val isExpanded = remember { mutableStateOf(false) }

    val cardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.primary
    )

    // RectangleShape keeps the card itself square-cornered. The rounded corners come from clipping
    // the cover image.
    Card(
        modifier = modifier,
        shape = RectangleShape,
        colors = cardColors
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The width is measured first and the height is set from the ratio. For example, a
            // 120dp wide card gets a box about 175.7dp tall (120 / 0.6830601). Children drawn
            // later paint on top, so the ratings and the favorite column overlay the cover. Only
            // the cover image is clickable for onClick(ui).
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.6830601f, false)
            ) {
                // ---------------- Обложка ----------------
                SubcomposeAsyncImage(
                    model = ui.coverUrl,
                    contentDescription = null,
                    loading = { Box(modifier = Modifier.fillMaxSize().background(backgroundBrush)) },
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp))
                        .clickable { onClick(ui) }
                )

                // ---------------- Рейтинги ----------------
                RatingInfo(
                    ui = ui,
                    modifier = Modifier.padding(8.dp)
                )

                // ---------------- Кнопка избранного и новые эпизоды ----------------
                Column(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The favorite button is always shown. The badge below it stacks under it with
                    // a 4dp gap.
                    SeriesCardFavoriteButton(ui)
                    // The badge needs both the progress mode and a non-zero count. A card outside
                    // progress mode never shows it, even when newEpisodes is set.
                    if (isProgress && ui.newEpisodes != 0) {
                        NewEpisodesIndicator(count = ui.newEpisodes)
                    }
                }
            }

            if (isProgress) {
                // This is keyed on ui.progress, so a new progress object rebuilds the state. The
                // derived value is just that same object.
                val progress by remember(ui.progress) { derivedStateOf { ui.progress } }
                // The percentage is scaled to the 0..1 fraction the indicator expects. For
                // example, 45 becomes 0.45, and 100 becomes 1.0, which turns the bar green.
                ProgressIndicator(progress.percentage / 100f)
            }

            // ---------------- Название и детали ----------------
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = null, indication = null) {
                        // Taps anywhere in the title block toggle expansion. A null indication
                        // means no ripple is drawn.
                        isExpanded.value = !isExpanded.value
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When collapsed, the title is one line with an ellipsis. When expanded, it may
                // wrap without limit, and animateContentSize animates the height change.
                Text(
                    text = ui.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize()
                        .clickable(interactionSource = null, indication = null) {
                            // The text has its own handler, so a tap on the title is consumed here
                            // and the state flips once. The parent column does not toggle it back.
                            isExpanded.value = !isExpanded.value
                        },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (isExpanded.value) Int.MAX_VALUE else 1,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = TITLE_FONT_SIZE,
                        fontFamily = FontFamily(Font(R.font.mulish_bold)),
                        lineHeight = 16.sp
                    )
                )
                // SpaceBetween pins the year to the left edge and the seasons text to the right
                // edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The line height equals the font size, which keeps this row as short as the
                    // text.
                    Text(
                        text = ui.year.toString(),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = YEAR_FONT_SIZE,
                        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                        lineHeight = YEAR_FONT_SIZE
                    )
                    Text(
                        text = ui.seasons,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = SEASONS_FONT_SIZE,
                        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                        lineHeight = SEASONS_FONT_SIZE
                    )
                }
            }
        }
    }
}

// ------------------ Индикатор новых эпизодов ------------------
@Composable
fun NewEpisodesIndicator(
    count: Int
) {
    // This is a fixed 24dp red circle at 80% opacity, with the count centered inside it.
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(Color.Red.copy(alpha = 0.8f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = count.toString(),
            color = Color.White,
            fontSize = 10.sp,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
        )
    }
}

// ------------------ Индикатор прогресса ------------------
@Composable
fun ProgressIndicator(progress: Float) {
    // The bar takes 95% of the width and is centered by the parent column. The fill is green only
    // when progress is exactly 1f; every other value is yellow.
    LinearProgressIndicator(
        progress = { progress },
        modifier = Modifier
            .padding(top = 3.dp)
            .fillMaxWidth(0.95f)
            .height(4.dp)
            .clip(RoundedCornerShape(10.dp)),
        color = if (progress == 1f) Color.Green else Color.Yellow,
        trackColor = Color.Black,
        strokeCap = StrokeCap.Butt,
        gapSize = (-15).dp,
        drawStopIndicator = {}
    )
}

// ------------------ Информация о рейтинге ------------------
@Composable
fun RatingInfo(
    ui: SeriesCardUi,
    modifier: Modifier
) {
    // The caller's padding comes before the background, so the gray pill sits inset from the
    // cover's corner. If both flags are false, the row has no content and nothing is visible.
    Row(
        modifier = modifier.background(
            color = Color.Gray.copy(alpha = 0.5f),
            shape = RoundedCornerShape(8.dp)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Entries are added in a fixed order: the imdb rating first, then the kp rating, each only
        // when its flag is set.
        if (ui.imdb) {
            RatingItem(
                iconRes = R.drawable.ic_imdb,
                rating = ui.imdbRating
            )
        }
        if (ui.kp) {
            RatingItem(
                iconRes = R.drawable.ic_kinopoisk,
                rating = ui.kpRating
            )
        }
    }
}

// ------------------ Элемент рейтинга ------------------
@Composable
fun RatingItem(iconRes: Int, rating: Double) {
    // The horizontal padding spaces adjacent rating entries apart inside the shared pill.
    Row(
        modifier = Modifier.padding(horizontal = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
        // Locale.US forces a dot as the decimal separator whatever the device locale is. "%.1f"
        // rounds to one decimal place, so 8.26 shows as "8.3" and 7.0 shows as "7.0".
        Text(
            text = String.format(Locale.US, "%.1f", rating),
            modifier = Modifier.padding(start = 3.dp),
            color = Color.White,
            fontSize = 8.sp,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
        )
    }
}
