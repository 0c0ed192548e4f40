/*
 * Shows a modal dialog where the user enters a device code, either by typing it or by tapping the
 * header icon to go to a QR scan screen. The typed code and an error flag live in local remembered
 * state. Editing the field clears the flag. Pressing the add button either raises the flag on a
 * blank code or hands the code to onActivate and closes the dialog. The caller owns closing: every
 * exit path goes through onDismiss, so the dialog stays visible until the caller stops composing
 * it.
 */
package com.renbetia.android.ui.secondary_screens.devices_screen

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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.renbetia.android.Colors
import com.renbetia.android.R
import com.renbetia.android.ui.general.RenbeTiaIcon

@Composable
internal fun DeviceActivationDialog(
    navigateToQrScanScreen: () -> Unit,
    onDismiss: () -> Unit,
    onActivate: (String) -> Unit,
) {
    // Kept with remember, so the text survives recomposition but starts empty again once the
    // dialog leaves composition and is shown anew.
    val deviceCode = remember { mutableStateOf("") }
    // True only after a blank submit; it drives both the field's error styling and the hint text
    // below it.
    val showError = remember { mutableStateOf(false) }

    // A back press or a tap outside reaches onDismiss here, and the typed code is dropped without
    // being passed on.
    Dialog(onDismissRequest = onDismiss) {
        // imePadding lifts the surface above the keyboard, and verticalScroll lets it scroll when
        // the keyboard leaves too little height.
        Surface(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .verticalScroll(rememberScrollState()),
            shape = MaterialTheme.shapes.medium,
            color = Color(0xFF1E2124),
        ) {
            Column(
                modifier =
                    Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "Введите код устройства",
                        color = Color.White,
                        fontFamily = FontFamily(Font(R.font.mulish_bold)),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // The scan screen is requested before the dialog is dismissed, so both
                    // callbacks run on one tap and nothing typed so far is passed on.
                    RenbeTiaIcon(
                        iconRes = R.drawable.ic_qr_code,
                        size = 41.dp,
                        onClick = {
                            navigateToQrScanScreen()
                            onDismiss()
                        },
                        tint = Colors.blueColor,
                    )
                }

                val primaryColor = Colors.blueColor
                Spacer(Modifier.height(16.dp))

                TextField(
                    value = deviceCode.value,
                    onValueChange = {
                        deviceCode.value = it
                        showError.value = false
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Код устройства") },
                    isError = showError.value,
                )

                if (showError.value) {
                    Text(
                        text = "Пожалуйста, введите код устройства",
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color.Red,
                        fontFamily = FontFamily(Font(R.font.mulish_bold)),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                Spacer(Modifier.height(16.dp))

                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                    TextButton(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = Color.DarkGray)) {
                        Text("Отмена", style = MaterialTheme.typography.bodyLarge, color = Color.Cyan)
                    }
                    Spacer(Modifier.width(8.dp))
                    Button(
                        onClick = {
                            // An empty code only shows the error hint
                            if (deviceCode.value.isBlank()) {
                                // isBlank also rejects whitespace-only input, so a code of three
                                // spaces raises the error instead of reaching onActivate.
                                showError.value = true
                            } else {
                                // The code is passed untrimmed, so " AB12 " arrives with its
                                // spaces, and onDismiss runs only after onActivate returns.
                                onActivate(deviceCode.value)
                                onDismiss()
                            }
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = primaryColor, disabledContainerColor = primaryColor),
                    ) {
                        Text("Добавить", style = MaterialTheme.typography.bodyLarge, color = Color.White)
                    }
                }
            }
        }
    }
}
