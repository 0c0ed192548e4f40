/*
 * Draws one collection as a card in the theme's secondary colour. The card shows a one-line bold
 * title, a label with the movie and series counts, and a row of up to five covers. The whole card
 * is the click target and calls onClick with no arguments.
 */
package com.renbetia.feature.collections.impl.presentation.mobile.screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.renbetia.android.R
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.ContentCardVO

/** A collection's card: its title, how many movies and series it holds, and its first covers. */
@Composable
fun CollectionCardView(
    collection: CollectionVO,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes after the caller's modifier, so any padding the caller adds lies outside the
    // click area.
    Card(
        modifier = modifier.clickable { onClick() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondary),
    ) {
        // The three rows sit 12 dp inside the card's edge and 8 dp apart.
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Long titles are cut to one line with an ellipsis and drawn in the bundled
            // mulish_bold font.
            Text(
                text = collection.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontFamily = FontFamily(Font(R.font.mulish_bold)),
            )
            // The string resource receives the movie count first and the series count second, so
            // its placeholders must keep that order.
            Text(
                text = stringResource(R.string.collection_counts, collection.moviesCount, collection.serialsCount),
                style = MaterialTheme.typography.labelSmall,
            )
            // Each cover has weight 1, so the covers share the row equally. With five covers, each
            // takes a fifth of the width left after 4×4 dp of spacing, and fewer covers grow
            // wider.
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Only the first five items are shown, and each must be a ContentCardVO as the
                // cast requires. Covers are cropped to width/height 0.683, so a 100 dp wide cover
                // is about 146 dp tall.
                collection.items.take(5).forEach { item ->
                    AsyncImage(
                        model = (item as ContentCardVO).coverUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.weight(1f).aspectRatio(0.6830601f).clip(RoundedCornerShape(6.dp)),
                    )
                }
            }
        }
    }
}
