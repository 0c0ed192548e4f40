/*
 * Draws a decorative, tinted icon that fills its parent and turns the whole area into a click
 * target.
 */
package com.renbetia.core.presentation.mobile.designsystem.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

internal class RenbeTiaIconContent(
  private val iconRes: Int,
  private val onClick: () -> Unit,
  private val padding: Dp,
  private val tint: Color,
) {

  @Composable
  operator fun invoke() {
    // Because clickable comes before padding, taps in the padded margin still reach onClick. The
    // null contentDescription leaves the icon unlabelled for accessibility services.
    Icon(
      painter = painterResource(iconRes),
      contentDescription = null,
      modifier = Modifier
        .fillMaxSize()
        .clickable(onClick = { onClick() })
        .padding(padding),
      tint = tint,
    )
  }
}
