/*
 * Fills the lazy speed list. It adds one leading custom speed row built from showSuffix, speed and
 * state, then one row per preset in items, built from items, speed and onSpeedSelected.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl

class SpeedSelectionDialogLambda2(
    private val items: List<Float>,
    private val showSuffix: Boolean,
    private val speed: Float,
    private val state: MutableState<Any?>,
    private val onSpeedSelected: Function1<Float, Unit>
) : Function1<LazyListIntervalContent, Unit> {
    override fun invoke(lazyListIntervalContent: LazyListIntervalContent) {
        val content = lazyListIntervalContent
        val lambda = SpeedSelectionDialogLambda12(
            showSuffix,
            speed,
            state
        )
        // Added first with no key or content type, so this row always sits at position 0, ahead of
        // every preset.
        content.item(
            null,
            null,
            ComposableLambdaImpl(
                2129068060,
                true,
                lambda
            )
        )
        val list = items
        val size = list.size
        val contentTypeLambda = `SelectionDialogKt$SelectionList$lambda$0$0$$inlined$items$default$3`(
            list,
            5.toByte()
        )
        val itemContentLambda = SpeedSelectionContentItem4(
            list,
            speed,
            onSpeedSelected
        )
        // The item count is items.size, which keeps each index passed to
        // SpeedSelectionContentItem4 inside the list. Keys are null, so rows are identified by
        // position.
        content.items(
            size,
            null,
            contentTypeLambda,
            ComposableLambdaImpl(
                802480018,
                true,
                itemContentLambda
            )
        )
    }
}
