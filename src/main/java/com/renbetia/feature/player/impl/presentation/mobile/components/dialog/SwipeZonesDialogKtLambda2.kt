/*
 * Restarts SwipeZonesDialog with the captured start coordinates, end position and three callbacks
 * when called with a composer; p2 is not read.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import kotlin.jvm.functions.Function2

class SwipeZonesDialogKtLambda2(
    private val startX: Float,
    private val startY: Float,
    private val endY: Float,
    private val onDrag: (Float, Float, Float) -> Unit,
    private val onHorizontalStart: () -> Unit,
    private val onDone: () -> Unit,
    i: Int
)  : Function2<Any?, Any?, Any>{

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as GapComposer
        // The changed mask is built from the constant 1 (0 or 1), so every call passes the same
        // mask to SwipeZonesDialog.
        val o = 0 or 1
        SwipeZonesDialogKt.SwipeZonesDialog(
            startX = startX,
            startY = startY,
            endY = endY,
            onDrag = onDrag,
            onHorizontalStart = onHorizontalStart,
            onDone = onDone,
            composer = composer,
            changed = Updater.updateChangedFlags(o)
        )
        return Unit
    }
}
