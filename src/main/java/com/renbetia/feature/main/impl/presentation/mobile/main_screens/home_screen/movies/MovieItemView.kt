/*
 * Draws one movie card: a clickable cover loaded by Coil with a favorite button over its corner,
 * and the title and release year below it. While the image loads, a box filled with background1
 * stands in for it. Only the cover is clickable, and a tap sends a MovieViewScreen built from
 * idAlpha to onItemClick.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.mobile.card_favorites.MovieCardFavoriteButton

/**
 * A movie's card: the cover (its colour until it loads), the title and the year. A tap on the
 * cover opens the movie's page through [onItemClick].
 */
@Composable
fun MovieItemView(
    uiModel: MovieCardUi,
    onItemClick: (Any) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The favorite button sits on the cover's top end corner.
        Box {
            // SubcomposeAsyncImage composes the loading slot only while the request is in
            // progress, so the colour box disappears once the cover arrives.
            SubcomposeAsyncImage(
                model = uiModel.coverUrl,
                contentDescription = null,
                loading = {
                    Box(Modifier.fillMaxSize().background(Color(android.graphics.Color.parseColor(uiModel.background1))))
                },
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.6830601f)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { onItemClick(MovieViewScreen(uiModel.idAlpha)) },
            )
            // Declared after the image in the same Box, so it is drawn on top and takes taps
            // within its own area before the cover does.
            MovieCardFavoriteButton(uiModel, Modifier.align(Alignment.TopEnd).padding(4.dp))
        }
        // One line with an ellipsis keeps every title the same height, so the cards in a row stay
        // aligned.
        Text(
            text = uiModel.ruTitle,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.mulish_bold)),
        )
        // take(4) keeps the first four characters, so "2019-05-12" shows as "2019". A shorter
        // string is shown whole, and an empty one stays empty.
        Text(
            text = uiModel.releaseDate.take(4),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 10.sp,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
        )
    }
}
