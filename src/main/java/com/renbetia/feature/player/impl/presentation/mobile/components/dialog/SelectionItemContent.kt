/*
 * Draws one row of a selection list: the item's label, an optional badge, optional trailing
 * content, and a check mark when the item equals the current item. An inner weighted row holds the
 * label and badge, so the trailing content and the check mark keep their own width at the right
 * end. SelectionItemLazyContent builds a new instance for each item and calls invoke inside its
 * card.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.PlayerEffects

/** Контент строки: текст, бейдж, дополнительный контент и отметка выбранного элемента. */
internal class SelectionItemContent<T : Any>(
    private val itemTrailingContent: (@Composable RowScope.(T) -> Unit)?,
    private val item: T,
    private val currentItem: T?,
    private val itemContent: @Composable (T) -> String,
    private val itemBadge: ((T) -> String?)?,
) {

    /**
     * Must run in a composition, because it emits layout and reads the theme's typography and a
     * string resource.
     */
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this inner row all the width left after the trailing content and
            // the check icon are measured, which pushes them to the right edge.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, fill = false) lets a long label shrink to leave room for the badge. A
                // short label keeps only its own width, so the badge sits right after it instead
                // of at the far end.
                Text(
                    text = itemContent(item),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.weight(1f, fill = false)
                )
                // The badge appears only when itemBadge is set and returns non-null for this item.
                // The outer 4dp padding spaces the pill from its neighbours, while the padding
                // after clip and background sits inside the coloured pill.
                itemBadge?.invoke(item)?.let { badge ->
                    Text(
                        text = badge,
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(PlayerEffects.badgeContainer)
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        maxLines = 1
                    )
                }
            }
            if (itemTrailingContent != null) {
                // this@Row binds the outer row's scope, so the trailing content is placed in the
                // full-width row after the weighted inner row.
                this@Row.itemTrailingContent(item)
            }
            // Uses equals, so an item equal in value to currentItem is marked. A null currentItem
            // never matches, because item is non-null.
            if (item == currentItem) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = stringResource(R.string.selected),
                    tint = Color.White,
                    modifier = Modifier.size(18.dp)
                )
            }
        }
    }
}
