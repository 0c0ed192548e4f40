/*
 * Lays out the home screen's collections block as a title over a row of cards that scrolls
 * sideways. Unlike the movie and series rows, it builds its own destinations. The title always
 * sends a new CollectionsListScreen to onSeeAllClick. Each card sends a CollectionDetailScreen
 * built from its collection's id and title to onItemClick.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbetia.core.presentation.common.designsystem.CollectionDetailScreen
import com.renbetia.core.presentation.common.designsystem.CollectionsListScreen
import com.renbetia.core.presentation.mobile.designsystem.components.NavigationText
import com.renbetia.feature.collections.impl.presentation.mobile.screen.components.CollectionCardView
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO

/** The home row of collections: its title opens the collections list, a card its collection. */
@Composable
fun CollectionsCategoryView(
    title: String,
    items: List<CollectionVO>,
    onItemClick: (Any) -> Unit,
    onSeeAllClick: (Any) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        NavigationText(text = title) { onSeeAllClick(CollectionsListScreen()) }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
            // Cards are keyed by the collection's key, which must be unique within the row because
            // LazyRow rejects duplicate keys. Each card is 280 dp wide, wider than the 150 dp
            // movie cards.
            items(items, key = { it.key }) { collection ->
                CollectionCardView(collection, { onItemClick(CollectionDetailScreen(collection.id, collection.title)) }, Modifier.width(280.dp))
            }
        }
    }
}
