/*
 * Shows a modal card where the user types a code and then either cancels or submits it. The typed
 * code and an error flag are held in remembered local state. They survive recompositions while the
 * dialog stays composed, and they start empty when it is composed anew. Neither button closes the
 * dialog itself; both only call back, and the caller decides whether to keep composing it.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun DeviceActivationDialog(
    onActivate: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The code is sent exactly as typed, without trimming, so " 42 " reaches onActivate with its
    // spaces.
    var code by remember { mutableStateOf("") }
    // This flag is set only by a blank submit and cleared by the next edit, so the field stays
    // marked until the user types again.
    var isError by remember { mutableStateOf(false) }
    // A tap outside or a back press calls onDismiss, the same callback the cancel button uses, so
    // both paths behave the same.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.secondary
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text("Введите код с экрана устройства", color = Color.White)
                Spacer(modifier = Modifier.height(8.dp))
                TextField(
                    value = code,
                    onValueChange = {
                        code = it
                        isError = false
                    },
                    isError = isError,
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    Button(
                        onClick = onDismiss,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = Color.Black
                        )
                    ) {
                        Text("Отмена")
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Button(
                        onClick = {
                            if (code.isBlank()) {
                                // A blank code such as "   " calls neither callback; the dialog
                                // stays open with the field marked.
                                isError = true
                            } else {
                                // onActivate receives the code before onConfirm runs, so a caller
                                // that closes the dialog in onConfirm has already been given the
                                // value.
                                onActivate(code)
                                onConfirm()
                            }
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Red,
                            contentColor = Color.White
                        )
                    ) {
                        Text("Подключить")
                    }
                }
            }
        }
    }
}
