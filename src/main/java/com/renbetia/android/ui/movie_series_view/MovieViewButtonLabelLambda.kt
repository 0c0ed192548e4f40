/*
 * Holds two RowScope text labels in Russian, both set in the Mulish semi-bold font from app
 * resources; the RowScope receiver matches the content slot that Material 3 buttons take.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.renbetia.android.R

/**
 * Both labels create their FontFamily inside the lambda body, so it is built when a label
 * composes, not when this object loads.
 */
internal object MovieViewButtonLabelLambda {
    // Label of the download button.
    @JvmField
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text(
            text = "Скачать",
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
        )
    }

    // Label of the cancel button.
    @JvmField
    val INSTANCE1: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отменить",
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
        )
    }
}
