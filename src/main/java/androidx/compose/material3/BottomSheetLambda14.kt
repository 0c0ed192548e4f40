/*
 * Holds two one-argument callbacks keyed by classId. One fills a sheet's draggable anchors from
 * the layout and sheet heights, and the other places a Placeable at rounded coordinates, reusing
 * the two float fields as x and y.
 */
package androidx.compose.material3

import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.ui.layout.Placeable

class BottomSheetLambda14 private constructor(
    @JvmField val classId: Byte,
    @JvmField val layoutHeight: Float,
    @JvmField val target: Any?,
    @JvmField val sheetHeight: Float
) : Function1<Any?, Unit> {
    constructor(layoutHeight: Float, state: SheetState, sheetHeight: Float) : this(0, layoutHeight, state, sheetHeight)
    constructor(placeable: Placeable, x: Float, y: Float) : this(1, x, placeable, y)

    override fun invoke(value: Any?) {
        when (classId.toInt()) {
            0 -> {
                val state = target as SheetState
                val anchorsConfig = value as DraggableAnchorsConfig<SheetValue>
                anchorsConfig.at(SheetValue.Hidden, layoutHeight)
                if (state.enabledValues.contains(SheetValue.PartiallyExpanded)) {
                    // With layoutHeight 1000, a sheetHeight of 300 puts PartiallyExpanded at 700
                    // only in deterministic mode. A sheetHeight of 800 puts it at 500 in either
                    // mode.
                    if (state.isBottomSheetPartiallyExpandedDeterministicEnabled || sheetHeight > layoutHeight / 2.0f) {
                        val initialDragOffset = if (state.isBottomSheetPartiallyExpandedDeterministicEnabled) Math.min(layoutHeight / 2.0f, sheetHeight) else layoutHeight / 2.0f
                        anchorsConfig.at(SheetValue.PartiallyExpanded, layoutHeight - initialDragOffset)
                    }
                }
                // A zero sheet height adds no Expanded anchor, and a sheet taller than the layout
                // is clamped to offset 0.
                if (sheetHeight != 0.0f) {
                    val collapsedOffset = Math.max(0.0f, layoutHeight - sheetHeight)
                    anchorsConfig.at(SheetValue.Expanded, collapsedOffset)
                }
            }

            else -> {
                val placeable = target as Placeable
                val anchorProvider = value as Placeable.PlacementScope
                with(anchorProvider) {
                    placeable.place(Math.round(layoutHeight), Math.round(sheetHeight))
                }
            }
        }
    }
}
