/*
 * Supplies four corner brackets, each a DrawScope lambda that draws two straight edge segments and
 * a quarter arc joining them, all in one color with 16-pixel round-capped strokes. All coordinates
 * are fractions of the DrawScope's size, so the brackets scale with the canvas and turn elliptical
 * when it is not square. The arc's bounding box is 30% of each dimension, so its endpoints sit at
 * 15%, exactly where the straight segments start; changing one fraction without the other opens a
 * gap.
 */
package com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Rounded corner brackets drawn around the scanning area, one per corner.
 */
sealed class QrBorderCorner(
    val path: DrawScope.() -> Unit
) {
    /**
     * For a 200x200 canvas this draws a vertical segment at x=0 from y=80 to y=30 and a horizontal
     * one at y=0 from x=30 to x=80. It adds an arc in the 60x60 box at the origin, sweeping
     * clockwise from 180° (point 0,30) to 270° (point 30,0).
     */
    data object TOP_LEFT : QrBorderCorner({
        drawLine(
            color = Color(0xFF2196F3),
            start = Offset(0f, size.height * 0.4f),
            end = Offset(0f, size.height * 0.15f),
            strokeWidth = 16f,
            cap = StrokeCap.Round
        )
        drawLine(
            color = Color(0xFF2196F3),
            start = Offset(size.width * 0.15f, 0f),
            end = Offset(size.width * 0.4f, 0f),
            strokeWidth = 16f,
            cap = StrokeCap.Round
        )
        /**
         * useCenter false draws only the curve, not a wedge to the oval's center.
         */
        drawArc(
            color = Color(0xFF2196F3),
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(0f, 0f),
            size = Size(size.width * 0.3f, size.height * 0.3f),
            style = Stroke(width = 16f, cap = StrokeCap.Round)
        )
    })

    /**
     * The arc box starts at 70% of the width; the arc sweeps from 270° (top edge, 85% of the
     * width) to 0° (right edge, 15% of the height), meeting both segments.
     */
    data object TOP_RIGHT : QrBorderCorner({
        drawLine(
            color = Color(0xFF2196F3),
            start = Offset(size.width * 0.6f, 0f),
            end = Offset(size.width * 0.85f, 0f),
            strokeWidth = 16f,
            cap = StrokeCap.Round
        )
        drawLine(
            color = Color(0xFF2196F3),
            start = Offset(size.width, size.height * 0.15f),
            end = Offset(size.width, size.height * 0.4f),
            strokeWidth = 16f,
            cap = StrokeCap.Round
        )
        drawArc(
            color = Color(0xFF2196F3),
            startAngle = 270f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(size.width * 0.7f, 0f),
            size = Size(size.width * 0.3f, size.height * 0.3f),
            style = Stroke(width = 16f, cap = StrokeCap.Round)
        )
    })

    /**
     * The arc box starts at 70% of the height; the arc sweeps from 90° (bottom edge, 15% of the
     * width) to 180° (left edge, 85% of the height).
     */
    data object BOTTOM_LEFT : QrBorderCorner({
        drawLine(
            color = Color(0xFF2196F3),
            start = Offset(0f, size.height * 0.6f),
            end = Offset(0f, size.height * 0.85f),
            strokeWidth = 16f,
            cap = StrokeCap.Round
        )
        drawLine(
            color = Color(0xFF2196F3),
            start = Offset(size.width * 0.15f, size.height),
            end = Offset(size.width * 0.4f, size.height),
            strokeWidth = 16f,
            cap = StrokeCap.Round
        )
        drawArc(
            color = Color(0xFF2196F3),
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(0f, size.height * 0.7f),
            size = Size(size.width * 0.3f, size.height * 0.3f),
            style = Stroke(width = 16f, cap = StrokeCap.Round)
        )
    })

    /**
     * The arc box sits at 70% of both dimensions; the arc sweeps from 0° (right edge, 85% of the
     * height) to 90° (bottom edge, 85% of the width).
     */
    data object BOTTOM_RIGHT : QrBorderCorner({
        drawLine(
            color = Color(0xFF2196F3),
            start = Offset(size.width * 0.6f, size.height),
            end = Offset(size.width * 0.85f, size.height),
            strokeWidth = 16f,
            cap = StrokeCap.Round
        )
        drawLine(
            color = Color(0xFF2196F3),
            start = Offset(size.width, size.height * 0.6f),
            end = Offset(size.width, size.height * 0.85f),
            strokeWidth = 16f,
            cap = StrokeCap.Round
        )
        drawArc(
            color = Color(0xFF2196F3),
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(size.width * 0.7f, size.height * 0.7f),
            size = Size(size.width * 0.3f, size.height * 0.3f),
            style = Stroke(width = 16f, cap = StrokeCap.Round)
        )
    })
}
