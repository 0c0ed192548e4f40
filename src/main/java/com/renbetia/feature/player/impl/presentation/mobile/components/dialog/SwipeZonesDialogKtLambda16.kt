/*
 * Re-runs one of two drag-handle composables when Compose calls this object with a composer. The
 * captured scope, pixel bounds and callbacks are forwarded unchanged, so each recomposition draws
 * the handle with the values held at construction.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import kotlin.jvm.functions.Function2

// Restart lambda shared by both handles; classId 0 restarts VerticalHandle, anything else HorizontalHandle.
class SwipeZonesDialogKtLambda16(
    private val scope: BoxWithConstraintsScopeImpl,
    private val startPx: Float,
    private val endPx: Float,
    private val onDrag: (Float) -> Unit,
    private val onDone: () -> Unit,
    private val flags : Int,
    private val classId: Byte
)  : Function2<Any?, Any?, Any>{

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as GapComposer
        // Bit 0 is set on the stored flags before Updater.updateChangedFlags builds the handle's
        // changed mask; p2 is never read.
        val o = flags or 1
        val i = Updater.updateChangedFlags(o)
        when(classId){
            0.toByte() -> SwipeZonesDialogKt.VerticalHandle(
                scope = scope,
                startPx = startPx,
                endPx = endPx,
                onDrag = onDrag,
                onDone = onDone,
                composer = composer,
                changed = i
            )
            else -> SwipeZonesDialogKt.HorizontalHandle(
                scope = scope,
                startPx = startPx,
                endPx = endPx,
                onDrag = onDrag,
                onDone = onDone,
                composer = composer,
                changed = i
            )
        }
        // Unit is returned as Any to match the Function2 signature.
        return Unit
    }
}
