/*
 * Compose modifier element that creates a GlyphShadowNode from a painter and shadow, and pushes a
 * new pair into the existing node on recomposition. update refreshes the paint colour every time
 * and then requests a redraw.
 */
package com.renbetia.feature.player.impl.presentation.common.ui

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw

internal class GlyphShadowElement(
    private val painter: Painter,
    private val shadow: Shadow,
) : ModifierNodeElement<GlyphShadowNode>() {

    override fun create(): GlyphShadowNode = GlyphShadowNode(painter, shadow)

    override fun update(node: GlyphShadowNode) {
        val blurChanged = shadow.blurRadius != node.shadow.blurRadius
        // The painter is compared by identity, so an equal but distinct painter still clears
        // node.mask, while a change of shadow colour or offset alone keeps it.
        val maskDirty = painter !== node.painter || blurChanged
        if (maskDirty) node.mask = null
        node.maskPaint.color = shadow.color.toArgb()
        node.painter = painter
        node.shadow = shadow
        node.invalidateDraw()
    }

    override fun equals(other: Any?) = this === other || (other is GlyphShadowElement &&
        painter == other.painter &&
        shadow == other.shadow)

    override fun hashCode() = 31 * (31 * painter.hashCode() + shadow.hashCode()) + 1231

    override fun toString() = "GlyphShadowElement(painter=$painter, shadow=$shadow, enabled=true)"
}
