/*
 * Draws the body of the favorites dropdown: a dimmed header, one row per favorite kind, and, for
 * an already-favorited card, a divider and a remove row. Every row's click calls onDismiss before
 * onAction, so the menu closes before the chosen kind or the removal is handled. The content color
 * and highlightedImageOnLight flag come from the wrapping menu and are passed to each category
 * row.
 */
package com.renbetia.feature.main.impl.presentation.mobile.card_favorites

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.renbetia.android.R
import com.renbetia.feature.main.impl.presentation.common.card_favorites.FavoriteKindItem

@Composable
internal fun FavoritesDropdownMenuContent(
    isFavorite: Boolean,
    items: List<FavoriteKindItem>,
    selectedKind: String?,
    onDismiss: () -> Unit,
    onAction: (String) -> Unit,
    color: Color,
    highlightedImageOnLight: Boolean,
) {
    // The header wording depends on whether the card is already a favorite.
    val headerTitle = stringResource(
        if (isFavorite) R.string.favorites_menu_section_title else R.string.favorites_menu_add_title
    )

    // The header uses the content color at 60% alpha, so it reads as secondary to the rows below.
    Text(
        text = headerTitle,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = color.copy(alpha = 0.6f),
        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
        style = MaterialTheme.typography.labelMedium,
    )

    // Selection is an exact string match on kind. A null selectedKind marks no row, and repeated
    // kinds would each be marked.
    items.forEach { item ->
        val isSelected = item.kind == selectedKind
        FavoriteCategoryMenuRow(
            label = item.title,
            isSelected = isSelected,
            highlightedImageOnLight = highlightedImageOnLight,
            color = color,
            onClick = {
                onDismiss()
                onAction(item.kind)
            }
        )
    }

    // The remove option appears only when isFavorite is true, behind a faint divider at 12% alpha.
    if (isFavorite) {
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 4.dp),
            color = color.copy(alpha = 0.12f)
        )
        FavoritesMenuRemoveItem(
            onDismiss = onDismiss,
            onAction = onAction,
        )
    }
}
