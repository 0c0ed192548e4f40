/*
 * Applies step changes to a float state and reports the result through onValueChange. Kinds 0 and
 * 2 move the value down or up by 5, and kind 1 re-snaps it, all through snapToStep and clamped to
 * 5..60. Kinds 3 and 4 move it by 0.05 within 0.5..2.0 through snapToFloatStep. Any other kind
 * only reports the current value. The state is written before the callback, so the reported value
 * matches the stored one.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import kotlin.ranges.coerceIn

class SeekStepDialogLambda3(
    val onValueChange: Function1<*, *>,
    val state: ParcelableSnapshotMutableFloatState,
    val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0-2 report whole steps, kinds 3-5 report fractional steps through the same callback
        @Suppress("UNCHECKED_CAST")
        val callback = onValueChange as (Any) -> Any?
        when (kind.toInt()) {
            0 -> {
                // Example: state 5 minus 5 gives 0. Whatever snapToStep returns for that, coerceIn
                // lifts it back to 5, so the value never drops below 5.
                state.floatValue = (state.floatValue - 5f).snapToStep().coerceIn(5, 60).toFloat()
                callback(state.floatValue.snapToStep())
            }
            1 -> {
                state.floatValue = state.floatValue.snapToStep().coerceIn(5, 60).toFloat()
                callback(state.floatValue.snapToStep())
            }
            2 -> {
                state.floatValue = (state.floatValue + 5f).snapToStep().coerceIn(5, 60).toFloat()
                callback(state.floatValue.snapToStep())
            }
            3 -> {
                state.floatValue = (state.floatValue + 0.05f).coerceIn(0.5f, 2.0f).snapToFloatStep()
                callback(state.floatValue.snapToFloatStep())
            }
            4 -> {
                state.floatValue = (state.floatValue - 0.05f).coerceIn(0.5f, 2.0f).snapToFloatStep()
                callback(state.floatValue.snapToFloatStep())
            }
            else -> {
                callback(state.floatValue.snapToFloatStep())
            }
        }
    }
}
