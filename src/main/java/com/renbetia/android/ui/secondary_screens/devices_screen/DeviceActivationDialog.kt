/*
 * Builds the parts of a device-activation dialog as private composables: a gray title asking for
 * the device code, a text-style cancel button and a filled activate button. Each part makes its
 * own FontFamily from a bundled Mulish font resource and shows a literal Russian string. The parts
 * take no parameters, share no state and need no call order.
 */
package com.renbetia.android.ui.secondary_screens.devices_screen

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.renbetia.android.R

@Composable
private fun TitleDeviceActivationDialog( // Заголовок диалога
) {
    // The title is gray and semi-bold, while both button labels below are white and bold.
    Text(
        text = "Введите код устройства",
        color = Color.Gray,
        fontFamily = FontFamily(
            Font(R.font.mulish_semi_bold)
        )
    )
}

@Composable
private fun ButtonCancel() { // Кнопка закрыть диалог
    TextButton(onClick = {

    }) {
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
private fun ButtonActivate() { // Кнопка продолжить диалог
    Button(onClick = {

    }) {
        Text(
            text = "Активировать",
            color = Color.White,
            fontFamily = FontFamily(
                Font(R.font.mulish_bold)
            )
        )
    }
}
