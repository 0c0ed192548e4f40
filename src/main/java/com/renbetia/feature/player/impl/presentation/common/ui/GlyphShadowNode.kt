package com.renbetia.feature.player.impl.presentation.common.ui

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Нода тени глифа: рисует размытую альфа-маску [painter] в цвете [shadow] под содержимым.
 *
 * Маска строится в оффскрин-буфере размера canvas'а, painter вписывается в него как ContentScale.Fit
 * по центру. Offset тени применяется на draw-time, поэтому маска пересоздаётся только при смене размера.
 */
class GlyphShadowNode(
    var painter: Painter,
    var shadow: Shadow,
) : Modifier.Node(), DrawModifierNode {

    /**
     * Кэшированная маска: [mask] — результат [Bitmap.extractAlpha] с blur'ом, [maskSize] — размер
     * canvas'а, для которого она построена, [maskOffset] — смещение маски относительно буфера.
     */
    var mask: Bitmap? = null
    var maskSize: Size = Size.Unspecified
    val maskOffset = IntArray(2)
    val maskPaint = Paint().apply { color = shadow.color.toArgb() }

    override fun ContentDrawScope.draw() {
        // A blur radius of zero or less skips the shadow, even with an offset, because
        // BlurMaskFilter rejects radii that are not positive.
        if (shadow.blurRadius > 0f) {
            // The cached mask is reused only while the canvas size is unchanged. A null result is
            // not cached, so the next draw tries again.
            val currentMask = mask.takeIf { maskSize == size } ?: run {
                val width = size.width.roundToInt()
                val height = size.height.roundToInt()
                // A canvas that rounds to zero pixels cannot back a bitmap, so no shadow is drawn
                // for this frame.
                if (width <= 0 || height <= 0) {
                    return@run null
                }
                // Fit-вписывание painter'а в canvas; без валидного intrinsic-размера берём весь canvas.
                val natural = painter.intrinsicSize
                val fitted = if (
                    natural != Size.Unspecified && natural.width > 0f && natural.height > 0f
                ) {
                    // For example, a 24x24 glyph on a 48x32 canvas scales by min(2, 1.33) to 32x32
                    // and is centered at offset (8, 0).
                    natural * ContentScale.Fit.computeScaleFactor(natural, size)
                } else {
                    size
                }
                val offset = Alignment.Center.align(
                    IntSize(fitted.width.roundToInt(), fitted.height.roundToInt()),
                    IntSize(width, height),
                    layoutDirection,
                )

                val maskBitmap = ImageBitmap(width, height)
                val maskScope = CanvasDrawScope()
                maskScope.draw(this, layoutDirection, Canvas(maskBitmap), size) {
                    translate(offset.x.toFloat(), offset.y.toFloat()) {
                        with(painter) {
                            draw(fitted, 1f, null)
                        }
                    }
                }
                val blurPaint = Paint().apply {
                    maskFilter = BlurMaskFilter(shadow.blurRadius, BlurMaskFilter.Blur.NORMAL)
                }
                // Blur spreads past the source bounds, so extractAlpha returns a larger bitmap and
                // writes into maskOffset where to place it to line up with the source.
                maskBitmap.asAndroidBitmap().extractAlpha(blurPaint, maskOffset).also { extractedMask ->
                    mask = extractedMask
                    maskSize = size
                }
            }
            if (currentMask != null) {
                // Маска рисуется через maskPaint, цвет которого задан цветом тени.
                val x = shadow.offset.x + maskOffset[0]
                val y = shadow.offset.y + maskOffset[1]
                // This is drawn before drawContent so the shadow stays beneath the content.
                drawContext.canvas.nativeCanvas.drawBitmap(currentMask, x, y, maskPaint)
            }
        }
        drawContent()
    }

    override fun onDetach() {
        mask = null
    }
}
