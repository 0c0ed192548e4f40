/*
 * Wraps caller-supplied player overlay controls in padded containers: top controls sit in a
 * full-width Box with 32dp vertical padding, and bottom controls stack in a Column. Both are
 * AnimatedVisibilityScope extensions, so they can only be called inside animated-visibility
 * content.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedVisibilityScope.VideoPlayerOverlayTopControlsLayout(topControls: @Composable () -> Unit) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp, horizontal = 56.dp)
    ) {
        topControls()
    }
}

@Composable
internal fun AnimatedVisibilityScope.VideoPlayerOverlayBottomControlsLayout(controls: @Composable () -> Unit) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 56.dp)
                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 32.dp),
    ) {
        controls()
    }
}
