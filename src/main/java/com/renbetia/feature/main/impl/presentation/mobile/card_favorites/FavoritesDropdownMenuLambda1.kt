/*
 * Wraps the favorites menu content in a Material3 DropdownMenu and derives, from the content
 * color's brightness, which check-mark tint the category rows use. The menu is never collapsed by
 * this code, so hiding it means the caller stops composing it.
 */
package com.renbetia.feature.main.impl.presentation.mobile.card_favorites

import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

import com.renbetia.feature.main.impl.presentation.common.card_favorites.FavoriteKindItem

@Composable
fun FavoritesDropdownMenu(
    isFavorite: Boolean,
    items: List<FavoriteKindItem>,
    selectedKind: String?,
    onDismiss: () -> Unit,
    onAction: (String) -> Unit,
    modifier: Modifier = Modifier,
    color: Color,
) {
    // A light content color means the menu sits on a dark background.
    val highlightedImageOnLight = color.luminance() > 0.5f

    // expanded is fixed to true; a tap outside or back press only calls onDismiss.
    DropdownMenu(
        expanded = true,
        onDismissRequest = onDismiss,
        modifier = modifier
    ) {
        // The threshold is luminance 0.5: white content (1.0) gives true, black (0.0) gives false.
        FavoritesDropdownMenuContent(
            isFavorite = isFavorite,
            items = items,
            selectedKind = selectedKind,
            onDismiss = onDismiss,
            onAction = onAction,
            color = color,
            highlightedImageOnLight = highlightedImageOnLight
        )
    }
}
