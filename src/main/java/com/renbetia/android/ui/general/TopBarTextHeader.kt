/*
 * Shows a bold, centered header in the Mulish bold font, capitalizing only the first character of
 * the given text.
 */
package com.renbetia.android.ui.general

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.renbetia.android.R

@Composable
fun TopBarTextHeader(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    // replaceFirstChar leaves an empty string empty and changes nothing past index 0, so "my list"
    // becomes "My list".
    Text(
        text = text.replaceFirstChar { it.uppercaseChar() },
        modifier = modifier,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.mulish_bold)),
        textAlign = TextAlign.Center
    )
}
