/*
 * Draws the inside of an animated switch: a pill-shaped track outlined in color1 when checked and
 * color2 otherwise, holding a round thumb of the same color that slides along it under a spring
 * animation. The class only keeps the flag and two colors and renders them when invoked as a
 * composable.
 */
package com.renbetia.core.presentation.mobile.designsystem.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class AnimatedSwitchLambda1(
    private val checked: Boolean,
    private val color1: Color,
    private val color2: Color
) {
    // Track with a border and a thumb that springs between the two ends
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 4.dp, vertical = 10.dp)
                .border(1.dp, if (checked) color1 else color2, CircleShape)
                .clip(CircleShape)
        ) {
            // The transition is keyed on checked, so each change of checked restarts the spring
            // from the thumb's current offset toward the new target.
            val transition = updateTransition(checked, label = "switch_transition")
            // Damping 0.5 lets the thumb overshoot and bounce before settling; targets are 12 dp
            // when checked and 0.2 dp when not, a travel of 11.8 dp.
            val thumbOffset by transition.animateFloat(
                transitionSpec = { spring(dampingRatio = 0.5f, stiffness = 200f) }
            ) { isChecked -> if (isChecked) 12f else 0.2f }
            Box(
                modifier = Modifier
                    .offset(x = thumbOffset.dp)
                    .padding(2.dp)
                    .clip(CircleShape)
                    .aspectRatio(1f)
                    .background(if (checked) color1 else color2)
            )
        }
    }
}
