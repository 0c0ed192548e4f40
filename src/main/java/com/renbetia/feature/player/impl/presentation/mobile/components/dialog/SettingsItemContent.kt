/*
 * Draws one row of a settings list as a Material 3 list item inside a lazy list. The title comes
 * from SettingsItemHeadline, and the trailing widget comes from SettingsItemTrailing, which is
 * chosen by the item's subtype. Rows sit on a transparent container with 10dp rounded clipping.
 * Icon and value rows become clickable through a remembered SettingsItemClick that forwards to
 * item.onClick. Switch rows react only through the switch itself, and rating rows only through
 * LikesPill's onVote.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components.LikesPill
import com.renbetia.feature.player.impl.presentation.mobile.model.SettingsItem

@Composable
internal fun LazyItemScope.SettingsItemContent(items: List<SettingsItem>, index: Int) {
    // The caller must pass an index inside items, or this throws IndexOutOfBoundsException.
    val item = items[index]

    val containerColor = Color.Transparent

    val colors = ListItemDefaults.colors(containerColor = containerColor)

    // Clipping comes before the clickable modifier is chained on, so the click ripple stays inside
    // the rounded corners.
    val modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(10.dp))

    ListItem(
        headlineContent = { SettingsItemHeadline(item) },
        // Only icon and value items react to clicks
        modifier = modifier.then(
            if (item is SettingsItem.IconItem || item is SettingsItem.ValueItem) Modifier.clickable(
                onClick = remember(item) {
                    // Keyed on item, the same function object is reused across recompositions
                    // until the item changes.
                    SettingsItemClick(item)
                }
            ) else Modifier
        ),
        trailingContent = { SettingsItemTrailing(item) },
        colors = colors
    )
}

@Composable
internal fun SettingsItemHeadline(item: SettingsItem) {
    Text(item.title, color = Color.White, style = MaterialTheme.typography.bodyLarge)
}

/** A switch, the likes, an icon or a value, after the title. */
@Composable
internal fun SettingsItemTrailing(item: SettingsItem) {
    when (item) {
        is SettingsItem.SwitchItem -> Switch(checked = item.checked, onCheckedChange = { item.onClick() })
        is SettingsItem.RatingItem -> LikesPill(item.value, item.onVote)
        is SettingsItem.IconItem -> Icon(item.icon, contentDescription = null, tint = Color.White)
        is SettingsItem.ValueItem -> Text(item.value, color = Color.White, style = MaterialTheme.typography.bodyMedium)
    }
}
