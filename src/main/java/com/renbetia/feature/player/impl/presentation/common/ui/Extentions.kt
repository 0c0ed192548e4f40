package com.renbetia.feature.player.impl.presentation.common.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.Painter
import kotlin.time.Duration

/**
 * padStart(2) pads with spaces, not zeros, so 65 seconds renders " 1: 5". The hours field appears
 * only when nonzero.
 */
fun Duration.formatTime(): String = toComponents { hours, minutes, seconds, _ ->
    if (hours > 0L) {
        "${hours.toString().padStart(2)}:${minutes.toString().padStart(2)}:${seconds.toString().padStart(2)}"
    } else {
        "${minutes.toString().padStart(2)}:${seconds.toString().padStart(2)}"
    }
}

fun Modifier.glyphShadow(painter: Painter, shadow: Shadow): Modifier =
    then(GlyphShadowElement(painter, shadow))
