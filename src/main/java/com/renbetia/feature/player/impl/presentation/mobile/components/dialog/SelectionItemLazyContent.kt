/*
 * Builds one clickable rounded card for the item at a given index in the lazy list and draws its
 * row through SelectionItemContent. Tapping anywhere on the card passes that item to
 * onItemSelected.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Элемент ленивой колонки: кликабельная карточка со строкой выбора. */
internal class SelectionItemLazyContent<T : Any>(
    private val items: List<T>,
    private val onItemSelected: (T) -> Unit,
    private val itemTrailingContent: (@Composable RowScope.(T) -> Unit)?,
    private val currentItem: T?,
    private val itemContent: @Composable (T) -> String,
    private val itemBadge: ((T) -> String?)?,
) {

    @Composable
    operator fun invoke(it: LazyItemScope, index: Int) {

        val items = items

        // index comes from the lazy list, whose count is items.size, so it stays in range.
        val item = items[index]

        // clickable is applied to the full-width Surface, so the whole card, padding included,
        // accepts the tap.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onItemSelected(item) },
            shape = RoundedCornerShape(10.dp),
            color = Color(0xFF1E2124)
        ) {
            // Forwards the shared row settings together with this item. The row shows its check
            // mark when the item equals currentItem.
            SelectionItemContent(
                itemTrailingContent,
                item,
                currentItem,
                itemContent,
                itemBadge
            ).invoke()
        }
    }
}
