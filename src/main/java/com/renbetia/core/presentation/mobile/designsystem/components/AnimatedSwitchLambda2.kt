/*
 * Wraps a call to CustomAnimatedSwitch in an invokable object that keeps the modifier, change
 * callback, checked flag and three colors, and passes them on by position in that order when
 * invoked.
 */
package com.renbetia.core.presentation.mobile.designsystem.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class AnimatedSwitchLambda2(
    private val modifier: Modifier,
    private val onCheckedChange: () -> Unit,
    private val checked: Boolean,
    private val color1: Color,
    private val color2: Color,
    private val color3: Color
) {
    @Composable
    operator fun invoke() {
        CustomAnimatedSwitch(
            modifier,
            onCheckedChange,
            checked,
            color1,
            color2,
            color3
        )
    }
}
