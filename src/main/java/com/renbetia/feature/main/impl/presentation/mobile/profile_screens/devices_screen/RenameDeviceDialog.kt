/*
 * Shows a modal card with a text field prefilled from the current name, plus buttons to cancel or
 * save. The edited name and an error flag are remembered local state. Saving a non-blank name
 * hands it to onRename, and closing the dialog is left to onClose and the caller.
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
fun RenameDeviceDialog(
    currentName: String,
    onRename: (String) -> Unit,
    onClose: () -> Unit
) {
    // The field is seeded once from currentName; a new currentName passed while the dialog stays
    // composed does not replace what is in the field.
    var deviceName by remember { mutableStateOf(currentName) }
    // This flag is raised only by saving a blank name and cleared on the next keystroke.
    var isError by remember { mutableStateOf(false) }
    // A back press or an outside tap calls onClose, the same callback the cancel button uses.
    Dialog(onDismissRequest = onClose) {
        Surface(
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.secondary
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = "Переименовать устройство", color = Color.White)
                Spacer(modifier = Modifier.height(8.dp))
                Text("Введите новое имя для устройства", color = Color.Gray)
                Spacer(modifier = Modifier.height(8.dp))
                TextField(
                    value = deviceName,
                    onValueChange = {
                        deviceName = it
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
                        onClick = onClose,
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
                            if (deviceName.isBlank()) {
                                // A blank name such as "  " only marks the field; nothing is sent.
                                isError = true
                            } else {
                                // The name is passed untrimmed, and this button does not call
                                // onClose, so the dialog stays until the caller stops composing
                                // it.
                                onRename(deviceName)
                            }
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Red,
                            contentColor = Color.White
                        )
                    ) {
                        Text("Сохранить")
                    }
                }
            }
        }
    }
}
