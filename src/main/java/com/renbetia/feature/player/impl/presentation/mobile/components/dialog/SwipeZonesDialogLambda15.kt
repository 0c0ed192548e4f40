/*
 * Computes the placement offset for a divider handle, so that the centre of its touch area sits on
 * a given fraction of the surrounding box. classId 0 offsets along x using maxWidth, and any other
 * value offsets along y using maxHeight. Half the handle's touch size is subtracted in both cases
 * to center it.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

class SwipeZonesDialogLambda15(
    private val impl: BoxWithConstraintsScope,
    private val fraction: Float,
    private val classId: Byte
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        when (classId.toInt()) {
            0 -> {
                // At density 2, a 400dp box is 800px and fraction 0.25 gives 200px; if the touch
                // size were 48dp (96px), the handle would start at 152px so its centre lands on
                // 200px.
                return IntOffset(
                    with(density) {
                        (impl.maxWidth.toPx()
                                * fraction
                                -
                                (HANDLE_TOUCH_SIZE.toPx() / 2f))
                            .roundToInt()
                    },
                    0
                )
            }

            else -> {
                // Same calculation on the vertical axis, with x fixed at 0.
                return IntOffset(
                    0,
                    with(density) {
                        (impl.maxHeight.toPx()
                                * fraction
                                -
                                (HANDLE_TOUCH_SIZE.toPx() / 2f))
                            .roundToInt()
                    }
                )
            }
        }
    }
}
