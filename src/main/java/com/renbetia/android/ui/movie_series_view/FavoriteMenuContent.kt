/*
 * Builds the favorites dropdown: for every key of listFavoriteType it emits one DropdownMenuItem.
 * Each item's label is a TopBarTextItem, and its click handler is a FavoriteItemClick that carries
 * the whole map, that key, the onFavoriteButtonPushed callback and the shared isExpandedFavorite
 * state. The classId given at construction picks which pair of label and click classIds the items
 * get. An empty map emits no items.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda

internal class FavoriteMenuContent(
    private val listFavoriteType: Map<String, Int>,
    private val onFavoriteButtonPushed: (favType: String) -> Unit,
    private val isExpandedFavorite: MutableState<Boolean>,
    private val classId: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Items are emitted unless the changed bits masked by 0x51 equal exactly 0x10 while the
        // composer is skipping. For example, changed 0x10 gives 0x10 xor 0x10 = 0, so a skipping
        // composer jumps to the group end, while changed 0x11 gives 1 and the items are built.
        if (changed and 0x51 xor 0x10 != 0 || !composer.skipping) {
            val favTypeItemsList = listFavoriteType.keys
            // Keys are visited in the map's own iteration order, which sets the order of the menu
            // items; the map values are not read here and reach only FavoriteItemClick.
            favTypeItemsList.forEach { favType ->
                if (classId == 0) {
                    DropdownMenuItem(
                        text = composableLambda(
                            composer = composer,
                            key = 1579733944,
                            tracked = true,
                            block = TopBarTextItem(
                                favType = favType,
                                classId = 0

                            )
                        ),
                        onClick = FavoriteItemClick(
                            listFavoriteType = listFavoriteType,
                            favType = favType,
                            onFavoriteButtonPushed = onFavoriteButtonPushed,
                            isExpandedFavorite = isExpandedFavorite,
                            classId = 5
                        ),
                        modifier = null,
                        leadingIcon = null,
                        trailingIcon = null,
                        enabled = false,
                        colors = null,
                        contentPadding = null,
                        interactionSource = null,
                        composer = composer,
                        changed = 0x6,
                        default = 0x1fc
                    )
                } else {
                    // Label classId 5 falls into TopBarTextItem's else branch just as classId 0
                    // does, so both branches draw the same semi-bold text. They differ only in the
                    // label key and the FavoriteItemClick classId, 7 here and 5 above.
                    DropdownMenuItem(
                        text = composableLambda(
                            composer = composer,
                            key = 1570568224,
                            tracked = true,
                            block = TopBarTextItem(
                                favType = favType,
                                classId = 5

                            )
                        ),
                        onClick = FavoriteItemClick(
                            listFavoriteType = listFavoriteType,
                            favType = favType,
                            onFavoriteButtonPushed = onFavoriteButtonPushed,
                            isExpandedFavorite = isExpandedFavorite,
                            classId = 7
                        ),
                        modifier = null,
                        leadingIcon = null,
                        trailingIcon = null,
                        enabled = false,
                        colors = null,
                        contentPadding = null,
                        interactionSource = null,
                        composer = composer,
                        changed = 0x6,
                        default = 0x1fc
                    )
                }

            }
        } else {
            composer.skipToGroupEnd()
        }

    }

}
