/*
 * A draw callback that paints three horizontal lines of growing opacity onto a DrawScope. Each
 * line is drawn over the ones before it, so the played part covers the buffered part, which in
 * turn covers the full-width background.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Three-track progress bar: translucent background → buffered (lighter) → played (white).
 * Thin pill with rounded caps.
 */
class VideoPlayerControllerIndicatorLambda0(
    private val bufferedFraction: Float,
    private val progressFraction: Float,
) : (
        DrawScope,
) -> Unit {
    override fun invoke(
        scope: DrawScope,
    ) {
        run {
            // Every line runs along the vertical centre with the full height as its stroke width,
            // so the bar fills the canvas height, and the round caps reach half that height past
            // each end point.
            val cy = scope.center.y
            scope.drawLine(
                color = Color.White.copy(
                    alpha = 0.24f,
                ),
                start = Offset(
                    x = 0.0f,
                    y = cy,
                ),
                end = Offset(
                    x = scope.size.width,
                    y = cy,
                ),
                strokeWidth = scope.size.height,
                cap = StrokeCap.Round,
            )
            // The end point is the width times bufferedFraction and is not clamped here: a width
            // of 200 and a fraction of 0.5 end at x 100, and a fraction above 1 reaches past the
            // right edge.
            scope.drawLine(
                color = Color.White.copy(
                    alpha = 0.45f,
                ),
                start = Offset(
                    x = 0.0f,
                    y = cy,
                ),
                end = Offset(
                    x = scope.size.width * bufferedFraction,
                    y = cy,
                ),
                strokeWidth = scope.size.height,
                cap = StrokeCap.Round,
            )
            // This line is drawn last so it stays on top, and when progressFraction is at least
            // bufferedFraction it hides the buffered line completely.
            scope.drawLine(
                color = Color.White,
                start = Offset(
                    x = 0.0f,
                    y = cy,
                ),
                end = Offset(
                    x = scope.size.width * progressFraction,
                    y = cy,
                ),
                strokeWidth = scope.size.height,
                cap = StrokeCap.Round,
            )
        }
    }
}
