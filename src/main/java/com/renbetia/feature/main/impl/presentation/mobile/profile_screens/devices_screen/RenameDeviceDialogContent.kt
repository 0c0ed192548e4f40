/*
 * Renders the rename-device dialog body and sends its Save click through RenameDeviceSubmit. The
 * caller owns two MutableState holders, one for the typed name and one for an error flag. This
 * class only reads and writes them, so their values outlive recomposition and are shared with the
 * submit action. Any edit, or a tap on the clear icon, sets the flag back to false; only a failed
 * submit sets it to true. Cancel calls onDismiss directly, while Save dismisses only after a
 * non-blank name has been passed to onSubmit.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors

internal class RenameDeviceDialogContent(
    private val nameState: MutableState<String>,
    private val showErrorState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val onSubmit: (newName: String) -> Unit,
) {
    /**
     * Being an operator, an instance is drawn by calling it like a function; reading
     * nameState.value and showErrorState.value inside subscribes this content to both holders, so
     * it recomposes whenever either changes.
     */
    @Composable
    operator fun invoke() {
        // The IME insets padding lifts the dialog above the on-screen keyboard, and vertical
        // scrolling keeps the buttons reachable when the remaining height is too short for the
        // whole column.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.ime)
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
                    text = stringResource(R.string.rename_device_title),
                    color = Color.White,
                    fontFamily = FontFamily(Font(R.font.mulish_bold)),
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Each keystroke writes the new text into the shared holder and hides any error,
                // so a warning left by an earlier failed save disappears as soon as the name is
                // edited.
                TextField(
                    value = nameState.value,
                    onValueChange = {
                        nameState.value = it
                        showErrorState.value = false
                    },
                    placeholder = { Text(text = stringResource(R.string.rename_device_initial_placeholder)) },
                    trailingIcon = {
                        // Clears the entered name
                        if (nameState.value.isNotEmpty()) {
                            // Shown only while the field holds text, including whitespace-only
                            // text such as "  "; tapping it empties the name and clears the error
                            // flag without submitting.
                            IconButton(
                                onClick = {
                                    nameState.value = ""
                                    showErrorState.value = false
                                }
                            ) {
                                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                            }
                        }
                    },
                    isError = showErrorState.value,
                    singleLine = true,
                    modifier = Modifier
                        .fillMaxWidth(),
                )
                // The warning appears only after a submit found the name blank, and stays until
                // the next edit or clear.
                if (showErrorState.value) {
                    Text(
                        text = stringResource(R.string.rename_device_placeholder),
                        color = Color.Red,
                        fontFamily = FontFamily(Font(R.font.mulish_bold)),
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Cancel skips validation entirely and only calls onDismiss, leaving the typed
                    // name and the error flag unchanged in their holders.
                    TextButton(
                        onClick = onDismiss,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.DarkGray
                        )
                    ) {
                        Text(text = stringResource(R.string.rename_device_cancel))
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // The submit object is remembered across recompositions and rebuilt only when
                    // the onSubmit or onDismiss instance changes; it reads the name from its
                    // holder when clicked, not when created, so text typed after creation is still
                    // submitted.
                    Button(
                        onClick = remember(onSubmit, onDismiss) {
                            // Built with the default trimName, so "  Kitchen  " is submitted as
                            // "Kitchen", and a name made only of spaces shows the error instead.
                            RenameDeviceSubmit(
                                nameState = nameState,
                                showErrorState = showErrorState,
                                onDismiss = onDismiss,
                                onSubmit = onSubmit
                            )
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Colors.blueColor,
                            disabledContainerColor = Colors.blueColor
                        )
                    ) {
                        Text(text = stringResource(R.string.rename_device_save))
                    }
                }
            }
        }
    }
}
