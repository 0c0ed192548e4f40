package com.renbetia.feature.player.impl.presentation.common.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.Painter
import kotlin.time.Duration

/**
 * Each field is two digits, so 65 seconds renders "01:05". The hours field appears only when
 * nonzero.
 */
fun Duration.formatTime(): String = toComponents { hours, minutes, seconds, _ ->
    if (hours > 0L) {
        "${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    } else {
        "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }
}

fun Modifier.glyphShadow(painter: Painter, shadow: Shadow): Modifier =
    then(GlyphShadowElement(painter, shadow))
