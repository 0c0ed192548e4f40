/*
 * A graphics-layer block that, each time it runs, copies one animated float into alpha when kind
 * is 0, or into both scale axes for any other kind.
 */
package com.renbetia.core.presentation.common.image

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class ProgressiveImageGraphicsLambda(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val kind: Byte,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (kind.toInt()) {
            0 -> graphicsLayer.alpha = animatable.value
            else -> {
                graphicsLayer.scaleX = animatable.value
                graphicsLayer.scaleY = animatable.value
            }
        }
    }
}

/**
 * Fade length in milliseconds used by the ladder collector's tween.
 */
internal const val ANIMATION_DURATION_MS = 300
