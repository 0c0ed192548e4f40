/*
 * Composable body that draws one kind of text-field handle for a TextFieldSelectionState. The kind
 * is fixed by classId when the object is built.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class BasicTextFieldLambda10(
    private val state: TextFieldSelectionState,
    changed: Int,
    private val classId: Byte,
) : (GapComposer, Int) -> Unit {
    /**
     * The composer given to invoke goes to the chosen handle composable, with flags built from the
     * constant 1.
     */
    override fun invoke(composer: GapComposer, integer: Int) {
        // classId 0 draws the selection handles, any other value the cursor handle.
        when (classId.toInt()) {
            0 -> BasicTextFieldKt.TextFieldSelectionHandles(state, composer, Updater.updateChangedFlags(1))
            else -> BasicTextFieldKt.TextFieldCursorHandle(state, composer, Updater.updateChangedFlags(1))
        }
    }
}
