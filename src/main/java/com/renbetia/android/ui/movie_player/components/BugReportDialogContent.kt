/*
 * Renders the body of a bug-report dialog as a composable function object: a scrollable surface
 * with a title, a fixed-height text field, an optional error hint, and cancel and send buttons.
 * The description text and the error flag live in MutableState objects owned by the caller, so
 * edits and validation results outlive recomposition and are visible outside. Typing goes through
 * ProblemDescriptionChangeHandler. Sending goes through SubmitReportAction, which either raises
 * the error flag or posts the report and dismisses.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renbetia.android.Colors

class BugReportDialogContent(
    private val problemDescription: MutableState<String>,
    private val showError: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val postBugReport: (String, Boolean) -> Unit,
    private val isVPN: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // imePadding keeps the content above the soft keyboard, and verticalScroll lets the
        // content scroll when the remaining height is too small.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .verticalScroll(rememberScrollState()),
            shape = MaterialTheme.shapes.medium,
            color = Color(0xFF1E2124)
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Опишите проблему",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The change handler is remembered with both states as keys, so a new one is built
                // only when different state objects arrive, not on every keystroke. The red field
                // styling follows the same flag as the hint below it.
                TextField(
                    value = problemDescription.value,
                    onValueChange = remember(problemDescription, showError) {
                        ProblemDescriptionChangeHandler(problemDescription, showError)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp),
                    placeholder = { Text(text = "Описание проблемы") },
                    isError = showError.value
                )
                // The hint appears only after a blank submit. Any text change clears it again,
                // even if the new text is still blank.
                if (showError.value) {
                    Text(
                        text = "Пожалуйста, введите описание проблемы",
                        modifier = Modifier
                            .padding(top = 4.dp),
                        color = Color.Red,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(onClick = onDismiss,
                        colors = ButtonDefaults.buttonColors(containerColor = Color.DarkGray)) {
                        Text(text = "Отмена")
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // Every captured value is a key, so the action is rebuilt when a new callback
                    // or VPN flag arrives instead of keeping the old ones.
                    Button(onClick = remember(problemDescription, showError, postBugReport, isVPN, onDismiss) {
                        SubmitReportAction(postBugReport, isVPN, onDismiss, problemDescription, showError)
                    },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Colors.blueColor,
                            disabledContainerColor = Colors.blueColor
                        )) {
                        Text(text = "Отправить")
                    }
                }
            }
        }
    }
}
