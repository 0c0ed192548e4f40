/*
 * Shared values for drawing over the player: a dark glyph shadow, black scrim colors at 50 and 85
 * percent alpha with a fade height, and a 16 percent white badge fill.
 */
package com.renbetia.core.presentation.mobile.designsystem

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

object PlayerEffects {
    val glyphShadow: Shadow = Shadow(
        color = Color.Black.copy(alpha = 0.85f),
        blurRadius = 6f,
        offset = Offset(0f, 1f)
    )

    /**
     * A plain Float with no unit attached; callers choose the unit.
     */
    const val controlsScrimFadeHeight: Float = 48f
    val controlsScrimTop: Color = Color.Black.copy(alpha = 0.5f)
    val controlsScrimBottom: Color = Color.Black.copy(alpha = 0.85f)
    val badgeContainer: Color = Color.White.copy(alpha = 0.16f)
}
