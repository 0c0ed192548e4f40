/*
 * Draws the body of a dialog for entering a device code by hand, with a shortcut to QR scanning.
 * The caller owns the code text and the error flag as MutableState objects, so their values
 * outlive this composable and the caller can reset or read them. Editing the field clears the
 * error, and pressing activate with a blank code sets it. Every exit path (the QR icon, cancel and
 * a successful activate) calls onCancel, so the caller closes the dialog in one place.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.components.RenbeTiaIcon
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors

@Composable
fun DeviceActivationDialogLambda(
    onScanQr: () -> Unit,
    onCancel: () -> Unit,
    codeState: MutableState<String>,
    errorState: MutableState<Boolean>,
    onActivate: (String) -> Unit
) {
    // imePadding lifts the content above the soft keyboard, and verticalScroll keeps the buttons
    // reachable when the keyboard leaves too little height.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding()
            .verticalScroll(rememberScrollState()),
        shape = MaterialTheme.shapes.medium,
        color = Color(0xFF1E2124)
    ) {
        // The title and the error text share this font family, built from the bundled font
        // resource.
        val mulishBold = FontFamily(
            Font(R.font.mulish_bold)
        )
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Введите код устройства",
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium,
                    fontFamily = mulishBold,
                )

                // Calls onCancel to dismiss the dialog first, then onScanQr to start scanning.
                RenbeTiaIcon(
                    icon = R.drawable.ic_qr_code,
                    size = 41.dp,
                    tint = Colors.blueColor,
                    contentDescription = "Сканировать QR-код",
                    onClick = {
                        onCancel()
                        onScanQr()
                    }
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Reading both values here makes this composable recompose on any write, whether it
            // comes from the field, the activate button or the caller.
            val code = codeState.value
            val isError = errorState.value

            // Any edit, even deleting all the text, resets errorState. The message then disappears
            // as soon as the user types and returns only on the next activation attempt with a
            // blank code.
            TextField(
                value = code,
                onValueChange = {
                    codeState.value = it
                    errorState.value = false
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Код устройства") },
                isError = isError,
            )

            // The message is present only while errorState is true, so the layout grows by one
            // line when it appears.
            if (isError) {
                Text(
                    text = "Пожалуйста, введите код устройства",
                    color = Color.Red,
                    style = MaterialTheme.typography.bodySmall,
                    fontFamily = mulishBold,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel only forwards onCancel and leaves the code and the error flag as they
                // are.
                TextButton(onClick = onCancel, colors = ButtonDefaults.buttonColors(containerColor = Color.DarkGray)) {
                    Text("Отмена")
                }
                Spacer(modifier = Modifier.width(8.dp))
                Button(
                    onClick = {
                        // An empty code only shows the error; otherwise activate and close
                        if (codeState.value.isBlank()) {
                            // isBlank also treats whitespace-only input such as "   " as empty, so
                            // that input shows the error instead of activating.
                            errorState.value = true
                        } else {
                            // The raw text goes to onActivate untrimmed, so " ab " arrives with
                            // its spaces. codeState is not cleared here, so the caller decides
                            // whether the next opening starts empty.
                            onActivate(codeState.value)
                            onCancel()
                        }
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Colors.blueColor,
                        disabledContainerColor = Colors.blueColor
                    )
                ) {
                    Text("Активировать")
                }
            }
        }
    }
}
