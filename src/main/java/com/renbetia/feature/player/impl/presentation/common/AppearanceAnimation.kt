/*
 * Fades a lazy-layout item in by springing its visibility animation to 1 and copying each frame's
 * value into the graphics layer's alpha.
 */
package com.renbetia.feature.player.impl.presentation.common

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.graphics.layer.GraphicsLayer

internal suspend fun LazyLayoutItemAnimation.animateAppearance(
    spec: SpringSpec<Float>,
    layer: GraphicsLayer,
    resetVisibility: Boolean
) {
    try {

        if (resetVisibility) {
            // Snapping to 0 restarts the fade from fully transparent; otherwise it continues from
            // the current value.
            visibilityAnimation.snapTo(0f)
            visibilityAnimation.animateTo(1f, spec) {
                layer.alpha = value
            }
        } else {
            visibilityAnimation.animateTo(1f, spec) {
                layer.alpha = value
            }
        }

    } finally {
        // Runs on cancellation too, so the flag is cleared however the fade ends.
        isAppearanceAnimationInProgress = false
    }
}
