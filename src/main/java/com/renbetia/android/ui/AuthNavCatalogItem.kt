/*
 * Draws one row of a lazy catalog list: the list calls invoke with a row index, which picks the
 * label from items and draws a full-width clickable bar with the label at the start and an arrow
 * at the end. The click handler is cached through the composer and rebuilt only when its inputs
 * change. Theme colors are read from LocalColorScheme on each call. Whether a divider follows the
 * row is judged by itemsList's size, not by items.
 */
package com.renbetia.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.zzpg
import com.renbetia.android.Dimens
import com.renbetia.android.R
import com.renbetia.android.ui.main_screens.catalog_screen.`CatalogListKt$CatalogList$1$1$1$1`
import kotlin.jvm.functions.Function4

internal class AuthNavCatalogItem(private val items: List<String>, private val dirty: Int, private val state: MutableState<*>, private val onClick: (String) -> Unit, private val onSelect: (String) -> Unit, private val itemsList: List<*>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // index must be a valid position in items; an index out of range throws before anything is
        // drawn.
        val item= items[index]


        composer.apply {
            // Click handler is kept across recompositions until one of its inputs changes
            val onItemClick = remember(dirty, index, state, onClick, item, onSelect) {
                // Built from the same six values that key the remember call, so the cached handler
                // never keeps old captured values.
                `CatalogListKt$CatalogList$1$1$1$1`(dirty, index, onClick, item, onSelect, state)
            }
            // Each row is a fixed 50dp bar filling the width, painted in the theme's primary
            // color, and the whole bar takes taps.
            val modifier = androidx.compose.ui.Modifier
                .fillMaxWidth(1f)
                .height(50.dp).background(this.consume(LocalColorScheme).primary, RectangleShape)
                .clickable(
                    onClick = onItemClick
                )

            // Shared by the label and the divider so the divider's inset matches the text's.
            val horizontalPadding = Dimens.mainPaddingHalf
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Text Item
                Text(
                    text = item,
                    color = this.consume(LocalColorScheme).onPrimary,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                    modifier = androidx.compose.ui.Modifier.padding(horizontal = horizontalPadding),
                )

                // SpaceBetween pushes this icon to the far end; with a null content description,
                // screen readers get no text for it.
                Icon(
                    imageVector = zzpg.getKeyboardArrowRight(),
                    contentDescription = null,
                    tint = this.consume(LocalColorScheme).onPrimary
                )
            }

            // Divider (but not for the last item)
            if (index != itemsList.size - 1) {
                // With an itemsList of size 3, rows 0 and 1 get a divider and row 2 does not; an
                // empty itemsList gives size - 1 = -1, so every row gets one.
                HorizontalDivider(
                    modifier = androidx.compose.ui.Modifier.padding(horizontal = horizontalPadding),
                    thickness = 1.dp,
                    color = Color.White
                )
            }

        }
    }

}
