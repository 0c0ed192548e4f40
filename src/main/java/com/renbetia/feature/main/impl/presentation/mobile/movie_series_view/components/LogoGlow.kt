package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Immutable holder for a glow's color, offset and blur. Each field is set once in the constructor.
 */
class LogoGlow(val color: Color, val offset: Dp?, val blur: Dp)
