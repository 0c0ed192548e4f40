/*
 * Turns a click flag into a color that animates over 150 ms, and once the flag is set calls back
 * after that same delay so the caller can reset it.
 */
package com.renbetia.android.ui.general

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay

@Composable
fun rememberAnimatedColor(
    isClicked: Boolean,
    onEffectEnd: () -> Unit,
    defaultColor: Color,
    clickedColor: Color
): Color {
    val animatedColor = animateColorAsState(
        targetValue = if (isClicked) clickedColor
        else defaultColor,
        animationSpec = tween(durationMillis = 150),
        label = ""
    )
    // Keyed on the flag, so clearing it within 150 ms cancels the wait and onEffectEnd never
    // fires; a false flag does nothing.
    LaunchedEffect(isClicked) {
        if (isClicked) {
            delay(150)
            onEffectEnd()
        }
    }
    return animatedColor.value
}
