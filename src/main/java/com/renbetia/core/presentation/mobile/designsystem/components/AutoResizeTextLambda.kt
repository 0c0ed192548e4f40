/*
 * A text-layout callback that shrinks a shared text style until the text fits its width, then
 * raises a ready flag. Each call either writes a 5% smaller style into textStyleState or sets
 * readyState to true. Nothing here ever resets readyState or the style.
 */
package com.renbetia.core.presentation.mobile.designsystem.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

internal class AutoResizeTextLambda(
  private val style: TextStyle,
  private val fontSize: TextUnit,
  private val lineHeight: TextUnit,
  private val textStyleState: MutableState<TextStyle>,
  private val readyState: MutableState<Boolean>,
  ) : Function1<TextLayoutResult, Unit> {

  override fun invoke(result: TextLayoutResult) {
    // The text is wider than the available space: shrink it by 5% and measure again.
    if (result.size.width.toFloat() < result.multiParagraph.width) {
      // An unspecified font size can't be scaled, so the given fontSize and lineHeight are copied
      // in first to give a concrete size.
      if (textStyleState.value.fontSize.isUnspecified) {
        textStyleState.value = textStyleState.value.copy(
          fontSize = fontSize,
          lineHeight = lineHeight
        )
      }
      // Both shrink by the same factor, for example 16sp to 15.2sp, then 14.44sp on the next
      // overflow.
      textStyleState.value = textStyleState.value.copy(
        fontSize = textStyleState.value.fontSize * 0.95,
        lineHeight = textStyleState.value.lineHeight * 0.95,
      )
    } else {
      readyState.value = true
    }
  }
}
