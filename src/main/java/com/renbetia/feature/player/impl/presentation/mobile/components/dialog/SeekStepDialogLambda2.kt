package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import kotlin.ranges.coerceIn

class SeekStepDialogLambda2(
    val value: Int,
    val kind: Byte,
) : () -> Any {
    // kind 0 creates the float state, any other kind maps a percentage to a 0..1 fraction
    override fun invoke(): Any =
        when (kind.toInt()) {
            // For other kinds, 150 clamps to 100 and gives 1.0, -5 gives 0.0, and 40 gives 0.4.
            0 -> ParcelableSnapshotMutableFloatState(value.toFloat())
            else -> value.coerceIn(0, 100) / 100f
        }
}
