/*
 * Constant shadow and halo settings for a title logo: a soft half-black shadow, a tighter darker
 * one, and a 45 percent white halo.
 */
package com.renbetia.core.presentation.mobile.designsystem

import androidx.compose.ui.graphics.Color

object TitleLogoEffects {
    val shadowColor = Color.Black.copy(alpha = 0.5f)
    const val shadowOffset = 2f
    const val shadowBlur = 8f
    val strongShadowColor = Color.Black.copy(alpha = 0.8f)
    const val strongShadowOffset = 1f
    const val strongShadowBlur = 4f
    val haloColor = Color.White.copy(alpha = 0.45f)
    const val haloBlur = 10f
}
