/*
 * Holds two composables that take no receiver for the movie view: a 100 dp white play icon and a
 * Russian confirmation title in Mulish semi-bold. The icon has a null content description, so
 * accessibility services treat it as decorative.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.renbetia.android.R

/**
 * The icon's tint replaces the drawable's own colors with white, so the play glyph shows white
 * whatever colors the vector resource uses.
 */
internal object MovieViewContentLambda {
  // Large white play icon.
  @JvmField
  val INSTANCE: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_play),
      contentDescription = null,
      modifier = Modifier.size(100.dp),
      tint = Color.White,
    )
  }

  // Title of the download confirmation.
  @JvmField
  val INSTANCE1: @Composable () -> Unit = {
    Text(
      text = "Подтвердите скачивание фильма:",
      fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
    )
  }
}
