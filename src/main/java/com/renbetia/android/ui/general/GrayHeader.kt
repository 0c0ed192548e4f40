/*
 * Draws a small section header in gray. The text is uppercased and set at 14 sp in the semibold
 * font, and the caller's modifier is passed through for layout.
 */
package com.renbetia.android.ui.general

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.renbetia.android.Colors
import com.renbetia.android.R

@Composable
fun GrayHeader(
    text: String,
    modifier: Modifier = Modifier,
){
    // Kotlin's uppercase() ignores the device locale, so the result does not change with the
    // system language.
    val upperText = text.uppercase()
    Text(
        text = upperText,
        modifier = modifier,
        color = Colors.grayText,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
        lineHeight = 14.sp
        )
}
