/*
 * Copies the current haptic feedback, clipboard, density and enabled flag into a
 * TextFieldSelectionState each time it is invoked. When the field is disabled, it first cancels
 * any running text toolbar job held by the toolbar requester's handler node.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.unit.Density

class BasicTextFieldLambda1(
    private val transformedState: TransformedTextFieldState,
    private val selectionState: TextFieldSelectionState,
    private val hapticFeedback: HapticFeedback,
    private val clipboard: Clipboard,
    textToolbarHandler: Any?,
    private val density: Density,
    private val enabled: Boolean,
) : () -> Unit {
    override fun invoke() {
        val state = selectionState
        val enabled = enabled
        if (enabled == false) {
            // Disabling the field cancels any pending toolbar job.
            val toolbarHandlerNode = state.toolbarRequester.toolbarHandlerNode
            // Either the handler node or its job may be null, and then nothing is cancelled. After
            // a cancel the job reference is cleared, so a later disabled pass finds nothing left
            // to cancel.
            if (toolbarHandlerNode != null) {
                val textToolbarJob = toolbarHandlerNode.textToolbarJob
                if (textToolbarJob != null) {
                    textToolbarJob.cancel(null)
                    toolbarHandlerNode.textToolbarJob = null
                }
            }
        }
        // These four assignments run whether enabled is true or false, and always after the cancel
        // step.
        state.hapticFeedBack = hapticFeedback
        state.clipboard = clipboard
        state.density = density
        state.enabled = enabled
    }
}
