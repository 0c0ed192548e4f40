/*
 * Shows one string centred in whatever space the caller gives it, filling that space so the text
 * sits in the middle both ways, in the theme's onPrimary colour and the semibold Mulish font.
 */
package com.renbetia.android.ui.general

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.renbetia.android.R

@Composable
fun CenterScreenMessage(text: String){
    // fillMaxSize takes all the space the parent allows, so centring is relative to the parent,
    // not to the text's own size.
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onPrimary,
            fontFamily = FontFamily(
                Font(R.font.mulish_semi_bold),
            )
        )
    }
}
