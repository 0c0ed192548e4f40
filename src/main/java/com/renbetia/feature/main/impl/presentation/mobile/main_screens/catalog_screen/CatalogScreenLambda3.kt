/*
 * Acts as a four-argument callback that ignores p1 and runs one of two bodies chosen by classId.
 * Branch 0 passes a page index, a Composer and flags from p2–p4 to zzsj.CatalogList. Any other
 * classId reads a map from p2 and lays out a padded LazyColumn whose item content is cached in the
 * composer.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.catalog_screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

import com.google.android.gms.internal.mlkit_vision_barcode.zzsj
import com.google.common.base.Preconditions

import kotlinx.coroutines.android.`HandlerContext$$ExternalSyntheticLambda1`

class CatalogScreenLambda3(
    private val function: (Int) -> Unit,
    private val classId: Byte,
): Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
        when(classId.toInt()){

            0 -> {
                val page = p2 as Int
                val composer = p3 as Composer
                // Example: arg 113 shifts to 14 and masks to 14, while arg 48 gives 6, so only
                // three bits of arg survive.
                val arg = p4 as Int

                // Forwards the page index and the shifted change flags to the catalog list
                zzsj.CatalogList(page, function, composer, arg shr 3 and 14)
            }

            else -> {
                val toState = p2 as Map<*, *>
                val composer = p3 as Composer

                val contentPadding = PaddingValues(start = 16.dp, end = 8.dp)
                // The check uses or, not ||, so both changed calls always run and each records its
                // value. A new map instance or callback forces a rebuild.
                val invalid = composer.changedInstance(toState) or composer.changed(function)
                var content = composer.rememberedValue()
                // Empty means nothing is cached yet, as on the first composition. Otherwise the
                // earlier lambda is reused, so LazyColumn gets the same instance.
                if (invalid || content === Composer.Empty) {
                    content = `HandlerContext$$ExternalSyntheticLambda1`(toState, function, 7.toByte())
                    composer.updateRememberedValue(content)
                }
                // Only contentPadding and the content lambda are supplied; every other parameter
                // slot gets null or false.
                @Suppress("UNCHECKED_CAST")
                Preconditions.LazyColumn(
                    null,
                    null,
                    contentPadding,
                    null,
                    null,
                    null,
                    false,
                    null,
                    content as (LazyListScope) -> Unit,
                    composer,
                    0,
                    507
                )
            }
        }
    }
}
