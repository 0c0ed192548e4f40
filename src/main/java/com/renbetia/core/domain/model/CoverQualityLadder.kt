package com.renbetia.core.domain.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Cache for playArrow. It stays null until the first read.
 */
private var _playArrow: ImageVector? = null

/** Иконка «воспроизвести», создаётся один раз и кэшируется. */
val playArrow: ImageVector
    get() {
        // Later reads return the stored vector. The first read builds it and stores it through
        // also.
        _playArrow?.let { return it }
        return ImageVector.Builder(
            name = "Filled.PlayArrow",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).addPath(
            pathData = listOf(
                PathNode.MoveTo(8f, 5f),
                PathNode.RelativeVerticalTo(14f),
                PathNode.RelativeLineTo(11f, -7f),
                PathNode.Close
            ),
            fill = SolidColor(Color.Black)
        ).build().also { _playArrow = it }
    }

/**
 * Строит лестницу качества обложки: список URL от меньшего размера к большему, не выше [scale].
 * Размер 1.5x берётся только если нет ни 2x, ни 3x. Пустые и повторяющиеся URL отбрасываются.
 */
fun Cover.qualityLadder(scale: CoverScale = CoverScale.X3): List<String> {
    // size01x and size1x always enter the list. Larger sizes enter only when scale allows them.
    val x2 = size2x.takeIf { scale >= CoverScale.X2 }
    val x3 = size3x.takeIf { scale >= CoverScale.X3 }
    // This is checked after the scale filter. With scale X2, a blank size2x and a set size3x, 1.5x
    // is still used because x3 is already null.
    val x15 = size15x.takeIf { scale >= CoverScale.X2 && x2.isNullOrBlank() && x3.isNullOrBlank() }
    return listOf(size01x, size1x, x15, x2, x3)
        .filterNotNull()
        .filter { it.isNotBlank() }
        .toMutableSet()
        .toList()
        .map { it + "avif" }
}
