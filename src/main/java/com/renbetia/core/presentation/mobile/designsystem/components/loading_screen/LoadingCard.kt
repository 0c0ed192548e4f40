/*
 * Provides loading-state pieces. A boolean drives a cross-fade between two slots. A
 * primary-coloured square card hosts a list footer forced into its loading state. A shimmering bar
 * stands in for one line of navigation text. The bar's shimmer needs an enclosing
 * GlobalShimmerHost.
 */
package com.renbetia.core.presentation.mobile.designsystem.components.loading_screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.shimmerEffect

@Composable
fun CustomLoadingAnimatedContent(
  modifier: Modifier,
  targetState: Boolean,
  label: String,
  firstContent: @Composable () -> Unit,
  secondContent: @Composable () -> Unit,
) {
  // When true it shows firstContent, when false secondContent. The old content fades out while the
  // new one fades in.
  AnimatedContent(
    targetState = targetState,
    modifier = modifier,
    transitionSpec = { fadeIn() togetherWith fadeOut() },
    label = label,
    content = { state ->
      if (state) firstContent() else secondContent()
    }
  )
}

@Composable
fun LoadingCard(
  modifier: Modifier = Modifier
) {
  val colors = CardDefaults.cardColors(
    containerColor = MaterialTheme.colorScheme.primary
  )

  // Appending gets true for both flags and zero padding, so the card always shows a centred
  // spinner.
  Card(
    modifier = modifier,
    shape = RectangleShape,
    colors = colors,
    content = {
      Appending(modifier = Modifier, contentPadding = PaddingValues(start = 0.0.dp, top = 0.0.dp, end = 0.0.dp, bottom = 0.0.dp),
        isLoading = true,
        isAppending = true
      )
    }
  )
}

@Composable
fun NavigationTextLoadingScreenSpacer(
  modifier: Modifier = Modifier,
) {
  // The start padding comes before width, clip and shimmer, so the inset stays outside the
  // shimmering 100dp bar.
  Box(
    modifier = modifier
      .padding(
        start = Dimens.dialogButtonHorizontalPadding.dp
      )
      .width(100.dp)
      .clip(shape = RoundedCornerShape(10.dp))
      .shimmerEffect(),
    contentAlignment = Alignment.TopStart
  ) {
    // The single space at 18sp gives the box the height of one text line, so the shimmer has a
    // line-sized area.
    Text(
      text = " ",
      fontSize = 18.sp
    )
  }
}

/** A list's footer while the next page loads: a spinner in the padded space, else nothing. */
@Composable
fun Appending(
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues,
  isLoading: Boolean,
  isAppending: Boolean,
) {
  // Without both flags set the Box stays empty, but it still takes the full width and the padding.
  Box(modifier = modifier.fillMaxWidth().padding(contentPadding), contentAlignment = Alignment.Center) {
    if (isLoading && isAppending) CircularProgressIndicator()
  }
}
