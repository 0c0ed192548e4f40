/*
 * Fills a lazy list scope with one favorites card per series in a SeriesList, serving as the
 * content lambda that the scope is passed to. Each item is keyed by its id and typed by its type,
 * and a click navigates using that id.
 */
package com.renbetia.android.ui.main_screens.favorites_screen

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.ui.Modifier

import com.renbetia.android.model.SeriesList

class SeriesSectionRowContent(
    private val seriesList: SeriesList,
    private val navigateToSeriesById: (String?) -> Unit,
    private val imageUrlEnding: String,
    private val dirty: Int
): (LazyListIntervalContent) -> Unit {
    override fun invoke(scope: LazyListIntervalContent) {

        // Keys must be unique within the list, so two items with the same id break it; the key
        // also lets animateItem follow moved items.
        scope.items(
            count = seriesList.items.size,
            key = { index ->
                seriesList.items[index].id
            },
            contentType = { index ->
                seriesList.items[index].type
            }) { index ->
            val item = seriesList.items[index]
            // A long press does nothing and the remove mark is hidden, so these cards are
            // view-only; fades are off, leaving only placement animation.
            CardItemFavorites(
                series = item,
                onClick = { navigateToSeriesById(item.id) },
                onLongClick = { },
                modifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null),
                showRemoveMark = false,
                imageUrlEnding = imageUrlEnding
            )
        }
    }
}
