/*
 * Holds every argument of a SelectionList call and repeats that call with the same values when
 * invoked. No value is changed between storing and forwarding.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Повторный вызов [SelectionList] с теми же аргументами. */
internal class SelectionListLambda<T : Any>(
    private val items: List<T>,
    private val currentItem: T?,
    private val itemContent: @Composable (T) -> String,
    private val onItemSelected: (T) -> Unit,
    private val modifier: Modifier,
    private val itemBadge: ((T) -> String?)?,
    private val itemTrailingContent: (@Composable RowScope.(T) -> Unit)?,
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so their order here does not need to match the
        // constructor's order.
        SelectionList(
            items = items,
            currentItem = currentItem,
            itemContent = itemContent,
            onItemSelected = onItemSelected,
            modifier = modifier,
            itemBadge = itemBadge,
            itemTrailingContent = itemTrailingContent,
        )
    }
}
