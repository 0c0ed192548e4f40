/*
 * Applies a Float drag delta to one snapshot float state, clamped against the other state.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import kotlin.jvm.functions.Function1

// Moves the first state by the drag delta, keeping it 0.12 away from the second state.
class SwipeZonesDialogKtLambda4(
    private val state: ParcelableSnapshotMutableFloatState,
    private val state1: ParcelableSnapshotMutableFloatState,
    private val classId: Byte,
)  : Function1<Any?, Any>{

    override fun invoke(p1: Any?): Any {
        val moved = state
        val fixed = state1
        val dy = p1 as Float
        when(classId){
            // Example for classId 0: moved 0.5, fixed 0.6 and dy 0.1 give 0.6, which is clamped to
            // 0.48. If fixed is below 0.2, the range is empty and coerceIn throws.
            0.toByte() -> moved.floatValue = (moved.floatValue + dy).coerceIn(0.08f, fixed.floatValue - 0.12f)
            else -> moved.floatValue = (moved.floatValue + dy).coerceIn(fixed.floatValue + 0.12f, 0.92f)
        }
        return Unit
    }

}
