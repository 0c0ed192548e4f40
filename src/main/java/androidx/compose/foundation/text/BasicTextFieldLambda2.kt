/*
 * Serves three different callbacks on one TextFieldSelectionState, picked by classId. Value 0
 * returns a dispose object for a DisposableEffectScope, 1 handles a tap Offset, and any other
 * value takes a Throwable and stops handle dragging. The argument is cast to the type its branch
 * expects, so a classId paired with the wrong argument type throws ClassCastException.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`

class BasicTextFieldLambda2(
    private val state: TextFieldSelectionState,
    private val classId: Byte,
) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        val unit = kotlin.Unit
        when (classId.toInt()) {
            0 -> {
                val p = p0 as DisposableEffectScope
                // The scope is only cast, not read. The returned object is built from the state
                // and the byte 6.
                return `AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`(state, 6.toByte())
            }
            1 -> {
                // Toggles the cursor toolbar on tap.
                val offset = p0 as Offset
                val s = state
                val textToolbarState = s.`textToolbarState$delegate`.value as TextToolbarState
                val cursor = TextToolbarState.Cursor
                // The check is an identity comparison with the Cursor constant. A state of Cursor
                // becomes None, and any other state, such as None, becomes Cursor.
                if (textToolbarState === cursor) {
                    s.setTextToolbarState(TextToolbarState.None)
                } else {
                    s.setTextToolbarState(cursor)
                }
                return unit
            }
            else -> {
                val throwable = p0 as java.lang.Throwable
                // The throwable is cast but not read. Its only effect is that handle dragging
                // ends.
                state.clearHandleDragging()
                return unit
            }
        }
    }
}
