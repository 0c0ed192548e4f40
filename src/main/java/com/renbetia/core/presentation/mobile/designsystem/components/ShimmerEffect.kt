/*
 * Provides a skeleton-loading shimmer. GlobalShimmerHost creates one infinite transition and
 * shares it through a composition local. The shimmerEffect modifier animates a dark gradient on
 * that transition, and the placeholder composables clip a box to a shape and apply it. Every
 * shimmerEffect must sit inside GlobalShimmerHost, or reading the local throws.
 */
package com.renbetia.core.presentation.mobile.designsystem.components

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val LocalShimmerTransition = staticCompositionLocalOf<InfiniteTransition> {
    error("SharedTransitionScope not found")
}

@Composable
fun GlobalShimmerHost(content: @Composable () -> Unit) {
    // One transition serves every shimmer under this host.
    val transition = rememberInfiniteTransition(label = "globalShimmer")
    CompositionLocalProvider(
        LocalShimmerTransition provides transition
    ) {
        content()
    }
}

fun Modifier.shimmerEffect() = composed {
    val transition = LocalShimmerTransition.current
    // The start point sweeps linearly from -1000 to 1000 px over 5 s, then jumps back and repeats.
    val startOffsetX by transition.animateFloat(
        initialValue = -1000f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(5000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // The end is always 2000 px right of the start. At start -1000 the band spans -1000 to 1000,
    // and at start 1000 it spans 1000 to 3000.
    val endOffsetX = 2 * 1000f + startOffsetX

    background(
        brush = Brush.linearGradient(
            colors = listOf(
                Color(0xFF2D2D2D),
                Color(0xFF232121).copy(alpha = 1f),
                Color(0xFF2D2D2D),
            ),
            start = Offset(startOffsetX, 0f),
            end = Offset(endOffsetX, 0f)
        )
    )
}

/** A placeholder block of the caller's size and shape, sweeping with the host's shimmer. */
@Composable
fun ShimmerBox(modifier: Modifier = Modifier, shape: Shape = RoundedCornerShape(8.dp)) {
    // Clipping before shimmerEffect cuts the gradient background to the shape. The caller's
    // modifier must give the box a size, since it has no content.
    Box(modifier.clip(shape).shimmerEffect())
}

/** A text-line placeholder: a box with slightly rounded ends. */
@Composable
fun ShimmerLine(modifier: Modifier = Modifier) = ShimmerBox(modifier, RoundedCornerShape(4.dp))

@Composable
fun ShimmerCircle(modifier: Modifier = Modifier) = ShimmerBox(modifier, CircleShape)

@Composable
fun ShimmerMoviePosterPlaceholder(width: Dp, height: Dp, modifier: Modifier = Modifier) =
    ShimmerBox(modifier.size(width, height))
