/*
 * Handles the send button. Blank or whitespace-only text only raises the error flag and leaves the
 * dialog open. Otherwise the text and VPN flag are posted, and only then is the dialog dismissed.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.MutableState

class SubmitReportAction(
    private val postBugReport: (String, Boolean) -> Unit,
    private val isVPN: Boolean,
    private val onDismiss: () -> Unit,
    private val problemDescription: MutableState<String>,
    private val showError: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (problemDescription.value.isBlank()) {
            showError.value = true
        } else {
            postBugReport(problemDescription.value, isVPN)
            onDismiss()
        }
    }
}
