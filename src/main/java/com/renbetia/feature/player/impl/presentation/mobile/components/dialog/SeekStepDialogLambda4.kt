package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import kotlin.ranges.coerceIn

class SeekStepDialogLambda4(
    val state: ParcelableSnapshotMutableFloatState,
    val kind: Byte,
) : (Float) -> Unit {
    // Kinds 0 and 1 store the value, any other kind adds it as a delta kept within 0.15..0.95
    override fun invoke(value: Float) {
        when (kind.toInt()) {
            0 -> state.floatValue = value
            // For other kinds, 0.9 plus 0.1 is kept at 0.95, and 0.2 minus 0.1 is kept at 0.15.
            1 -> state.floatValue = value
            else -> state.floatValue = (state.floatValue + value).coerceIn(0.15f, 0.95f)
        }
    }
}
