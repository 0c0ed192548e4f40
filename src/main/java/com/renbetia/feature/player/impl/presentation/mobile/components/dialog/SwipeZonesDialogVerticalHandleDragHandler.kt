/*
 * Installs a drag gesture detector on the pointer input scope, on the horizontal axis when classId
 * is 0 and the vertical axis otherwise. Each drag delta goes, together with phoneWidthPx, to a
 * wrapper around onDrag, and onDragFinished runs when the pointer is lifted.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.material3.`AlertDialogKt$$ExternalSyntheticLambda12`
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// classId 0 listens for horizontal drags, any other value for vertical drags.
class SwipeZonesDialogVerticalHandleDragHandler(
    val onDragFinished: () -> Unit,
    val onDrag: (Float) -> Unit,
    val phoneWidthPx: Float,
    val classId: Byte
) : PointerInputEventHandler {
    /**
     * Suspends for as long as the pointer input stays active; the detector loops over successive
     * drags, so onDragFinished can run many times.
     */
    override suspend fun PointerInputScope.invoke() {
        when (classId.toInt()) {
            0 -> detectHorizontalDragGestures(
                onDragEnd = onDragFinished,
                onHorizontalDrag = `AlertDialogKt$$ExternalSyntheticLambda12`(onDrag, phoneWidthPx, 2.toByte())
            )
            else -> detectVerticalDragGestures(
                onDragEnd = onDragFinished,
                onVerticalDrag = `AlertDialogKt$$ExternalSyntheticLambda12`(onDrag, phoneWidthPx, 1.toByte())
            )
        }
    }
}
