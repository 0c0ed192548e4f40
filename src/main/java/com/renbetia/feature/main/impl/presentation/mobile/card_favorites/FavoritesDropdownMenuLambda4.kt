/*
 * Draws one category row of the favorites dropdown. A selected row gets bold text and a check
 * mark, and clicking runs the given onClick unchanged. The text color is the menu's content color,
 * applied through MenuDefaults.itemColors. The check tint switches between two star colors by the
 * highlightedImageOnLight flag.
 */
package com.renbetia.feature.main.impl.presentation.mobile.card_favorites

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors

@Composable
internal fun FavoriteCategoryMenuRow(
    label: String,
    isSelected: Boolean,
    highlightedImageOnLight: Boolean,
    color: Color,
    onClick: () -> Unit
) {
    // The leading slot always holds a 20 dp box, even when empty, so labels line up whether or not
    // a row shows a check.
    DropdownMenuItem(
        text = {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            )
        },
        onClick = onClick,
        leadingIcon = {
            Box(
                modifier = Modifier.size(20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                if (isSelected) {
                    // When highlightedImageOnLight is true (light content, so dark background),
                    // favoriteStar is used; otherwise favoriteStarOnLight.
                    Icon(
                        imageVector = Icons.Rounded.Check,
                        contentDescription = stringResource(R.string.selected),
                        tint = if (highlightedImageOnLight) Colors.favoriteStar else Colors.favoriteStarOnLight,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        },
        colors = MenuDefaults.itemColors(
            textColor = color,
        )
    )
}
