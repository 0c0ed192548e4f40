package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt

/**
 * The card's two cover colours ("#RRGGBB") as a diagonal gradient, shown while its cover loads; a
 * colour that does not parse is black.
 */
@Composable
fun rememberGradientBrush(background1: String, background2: String): Brush = remember(background1, background2) {
    fun color(value: String) = runCatching { Color(value.toColorInt()) }.getOrDefault(Color.Black)
    Brush.linearGradient(listOf(color(background1), color(background2)))
}
