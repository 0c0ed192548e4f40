package com.renbetia.feature.player.impl.presentation.common.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Вертикальное затемнение под контролами: градиент начинается на [extension] выше
 * области, идёт от прозрачного к [startColor] и доходит до [endColor] внизу.
 * Прозрачность задаётся [controlsAlpha]; при нуле ничего не рисуется.
 */
fun Modifier.controlsScrim(
    controlsAlpha: () -> Float,
    extension: Dp,
    startColor: Color,
    endColor: Color,
): Modifier = drawBehind {
    val alpha = controlsAlpha()
    // Controls hidden: skip drawing instead of painting a fully transparent rect.
    if (alpha <= 0f) return@drawBehind

    val extensionPx = extension.toPx()
    val totalHeight = size.height + extensionPx
    // The rect starts extensionPx above the node, so the scrim draws outside its bounds.
    val gradientStartY = -extensionPx

    // Stop extensionPx/totalHeight puts startColor at the node's top edge. For example, 40px
    // extension and 160px height give 0.2.
    drawRect(
        brush = Brush.verticalGradient(
            0f to Color.Transparent,
            (extensionPx / totalHeight) to startColor,
            1f to endColor,
            startY = gradientStartY,
            endY = size.height,
        ),
        topLeft = Offset(x = 0f, y = gradientStartY),
        size = Size(width = size.width, height = totalHeight),
        alpha = alpha,
    )
}
