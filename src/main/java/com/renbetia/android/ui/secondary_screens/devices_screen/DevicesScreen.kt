/*
 * Builds private parts for the devices screen. There is a pair of filled buttons to end one device
 * session or cancel, a second pair for the dialog that ends all sessions, and that dialog's title.
 * All four buttons share one shape: a Material3 Button with a white bold Mulish label, and only
 * the label text differs. The two pairs show identical labels, so a caller can tell them apart
 * only by function name. None of these parts takes parameters or holds state.
 */
package com.renbetia.android.ui.secondary_screens.devices_screen

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.renbetia.android.R

@Composable
private fun ButtonLogoutDevice( // Кнопка "завершить"
) {
    Button(
        onClick = {

        }
    ) {
        Text(
            text = "Завершить",
            color = Color.White,
            fontFamily = FontFamily(
                Font(R.font.mulish_bold)
            )
        )
    }
}

@Composable
private fun ButtonCancelLogoutDevice() { // Кнопка "отмена"
    Button(
        onClick = {

        }
    ) {
        Text(
            text = "Отмена",
            color = Color.White,
            fontFamily = FontFamily(
                Font(R.font.mulish_bold)
            )
        )
    }
}

@Composable
private fun ButtonLogoutAllDevices( // Кнопка "завершить" в диалоге завершения всех сеансов
) {
    Button(
        onClick = {

        }
    ) {
        Text(
            text = "Завершить",
            color = Color.White,
            fontFamily = FontFamily(
                Font(R.font.mulish_bold)
            )
        )
    }
}

@Composable
private fun ButtonCancelLogoutAllDevices() { // Кнопка "отмена" в диалоге завершения всех сеансов
    Button(
        onClick = {

        }
    ) {
        Text(
            text = "Отмена",
            color = Color.White,
            fontFamily = FontFamily(
                Font(R.font.mulish_bold)
            )
        )
    }
}

@Composable
private fun TitleDialogLogoutAllDevices( // Заголовок диалога
) {
    // No color is set here, so the title uses the surrounding Material3 content color, unlike the
    // gray title in the activation dialog.
    Text(
        text = "Завершить все сеансы",
        fontFamily = FontFamily(
            Font(R.font.mulish_bold)
        )
    )
}
