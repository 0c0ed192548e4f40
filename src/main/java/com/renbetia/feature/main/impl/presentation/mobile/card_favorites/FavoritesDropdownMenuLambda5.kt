/*
 * Draws the row that removes a card from favorites, shown in destructive red with a filled heart
 * icon. Clicking closes the menu, then sends the fixed action string "delete" through the same
 * onAction callback that category rows use for their kinds.
 */
package com.renbetia.feature.main.impl.presentation.mobile.card_favorites

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors

@Composable
internal fun FavoritesMenuRemoveItem(
    onDismiss: () -> Unit,
    onAction: (String) -> Unit,
) {
    // The receiver of onAction has to read "delete" as the removal signal, since it arrives on the
    // same channel as kind strings. The red is set on the Text and Icon directly as well as in
    // itemColors.
    DropdownMenuItem(
        text = {
            Text(
                text = stringResource(R.string.favorites_menu_remove),
                color = Colors.destructiveRed,
                fontWeight = FontWeight.Normal
            )
        },
        onClick = {
            onDismiss()
            onAction("delete")
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Rounded.Favorite,
                contentDescription = stringResource(R.string.favorites_menu_remove),
                tint = Colors.destructiveRed,
                modifier = Modifier.size(20.dp)
            )
        },
        colors = MenuDefaults.itemColors(
            textColor = Colors.destructiveRed,
            leadingIconColor = Colors.destructiveRed
        )
    )
}
