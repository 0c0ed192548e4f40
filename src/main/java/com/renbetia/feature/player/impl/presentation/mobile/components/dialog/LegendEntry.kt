/*
 * Holds one legend entry: a color, label text and a fraction.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.ui.graphics.Color

data class LegendEntry(val color: Color, val label: String, val fraction: Float)
