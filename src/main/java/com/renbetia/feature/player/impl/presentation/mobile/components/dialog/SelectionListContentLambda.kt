/*
 * Fills a LazyColumn's scope with one entry per item. Each entry is drawn by a new
 * SelectionItemLazyContent, which receives the same callbacks and current item.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Содержимое ленивого списка: [LazyListScope.items].
 */
internal class SelectionListContentLambda<T : Any>(
    private val items: List<T>,
    private val onItemSelected: (T) -> Unit,
    private val itemTrailingContent: (@Composable RowScope.(T) -> Unit)?,
    private val currentItem: T?,
    private val itemContent: @Composable (T) -> String,
    private val itemBadge: ((T) -> String?)?,
) : Function1<LazyListScope, Unit> {

    override fun invoke(LazyColumn: LazyListScope) {
        val items = items
        // With key null, entries are keyed by position. SelectionItemKeyLambda returns the same
        // content type, null, for every index, so all rows can reuse one another's compositions.
        LazyColumn.items(
            count = items.size,
            key = null,
            contentType = SelectionItemKeyLambda(items)
        ) { index ->
            SelectionItemLazyContent(
                items,
                onItemSelected,
                itemTrailingContent,
                currentItem,
                itemContent,
                itemBadge
            ).invoke(this, index)
        }
    }
}
