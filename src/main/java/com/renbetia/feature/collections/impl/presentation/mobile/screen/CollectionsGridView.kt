/*
 * Shows paged collections in a vertical grid whose column count adapts to the width. The paging
 * items supply the grid's count and keys. Nested scrolling passes the grid's scroll to the top app
 * bar's scroll behaviour, so the bar reacts as the list moves. A click hands the caller a
 * CollectionDetailScreen holding the collection's id and title, typed as Any.
 */
package com.renbetia.feature.collections.impl.presentation.mobile.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.renbetia.core.presentation.common.designsystem.CollectionDetailScreen
import com.renbetia.feature.collections.impl.presentation.mobile.screen.components.CollectionCardView
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO

/** The collections' cards, page after page; a card opens its collection's detail. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionsGridView(
    collections: LazyPagingItems<CollectionVO>?,
    lazyGridState: LazyGridState,
    scrollBehavior: TopAppBarScrollBehavior,
    onCollectionCardClick: (Any) -> Unit,
) {
    // A null paging source draws nothing, not even an empty grid.
    if (collections == null) return
    // Adaptive fits as many 280 dp columns as the content width allows, with 16 dp spacing between
    // them. A 608 dp content width (grid width minus 32 dp of padding) holds two columns, since
    // 2·280+16 = 576 fits but 3·280+32 = 872 does not.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(280.dp),
        modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        state = lazyGridState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Keys come from each loaded item's key, so cells keep their identity as pages arrive.
        // Reading collections[index] also lets paging load further pages. A slot whose page has
        // not loaded yet is null and draws nothing.
        items(count = collections.itemCount, key = collections.itemKey { it.key }) { index ->
            collections[index]?.let { collection ->
                CollectionCardView(
                    collection = collection,
                    onClick = { onCollectionCardClick(CollectionDetailScreen(collection.id, collection.title)) },
                )
            }
        }
    }
}
