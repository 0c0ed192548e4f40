/*
 * Plays a pop on the vote icon only when it turns active, scaling it to 1.3 over 120 ms and then
 * springing it back to 1, with wasActive holding the previous state between calls.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

suspend fun animateVoteIconScale(
    isActive: Boolean,
    iconScale: Animatable<Float, AnimationVector1D>,
    wasActive: MutableState<Boolean>,
) {
    // Animate only on an inactive → active transition.
    val shouldAnimate = isActive && !wasActive.value
    // This is recorded before the early return so that a change from active to inactive is also
    // remembered; otherwise the next activation would not animate.
    wasActive.value = isActive
    if (!shouldAnimate) return

    // animateTo suspends until it finishes, so the spring back starts only after the scale-up
    // completes.
    iconScale.animateTo(
        targetValue = 1.3f,
        animationSpec = tween(durationMillis = 120),
    )
    iconScale.animateTo(
        targetValue = 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
        ),
    )
}
