/*
 * Holds three composable lambdas as top-level values so a dialog can drop them in as its close
 * button label, title and body text. Each one draws white text in the same semibold font. The
 * button label has a RowScope receiver, so it can only be called inside a Row scope such as a
 * button's content slot.
 */
package com.renbetia.android.ui.general

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign

import com.renbetia.android.R

/**
 * Composable content pieces of the TV dialog: the close button label,
 * the title and the message text.
 */
internal val tvDialogCloseButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Закрыть приложение",
        color = Color.White,
        fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
    )
}

/**
 * The title is centred; its text is a literal here, not a string resource.
 */
internal val tvDialogTitle: @Composable () -> Unit = {
    Text(
        text = "Внимание",
        color = Color.White,
        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
        textAlign = TextAlign.Center
    )
}

/**
 * The body text comes from a string resource and is justified, unlike the centred title.
 */
internal val tvDialogText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.tv_dialog),
        color = Color.White,
        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
        textAlign = TextAlign.Justify
    )
}
