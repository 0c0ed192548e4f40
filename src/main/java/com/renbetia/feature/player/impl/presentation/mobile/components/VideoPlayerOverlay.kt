package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The state of the controls over the video, shown at first; [forwardPlayTimeMs] is its hideSeconds. */
@Composable
fun rememberVideoPlayerState(forwardPlayTimeMs: Int): VideoPlayerState = remember { VideoPlayerState(forwardPlayTimeMs) }

/**
 * The controls over the video: a dimming scrim, the top, centre and bottom controls while [state]
 * shows them. The centre stays while a seek pulse runs ([isPulseVisible]); the top and the centre's
 * buttons leave while the controls are not [isEnabled] (locked, or the episodes panel open), the
 * bottom stays for the lock.
 */
@Composable
fun VideoPlayerOverlay(
    state: VideoPlayerState,
    topControls: @Composable () -> Unit,
    centerControls: @Composable () -> Unit,
    bottomControls: @Composable () -> Unit,
    isPulseVisible: Boolean,
    isEnabled: Boolean,
) {
    Box(Modifier.fillMaxSize()) {
        Slot(state._controlsVisible, Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)))
        }
        Slot(state._controlsVisible && isEnabled, Modifier.align(Alignment.TopCenter)) { topControls() }
        Slot(state._controlsVisible || isPulseVisible, Modifier.align(Alignment.Center)) { centerControls() }
        Slot(state._controlsVisible, Modifier.align(Alignment.BottomCenter)) { bottomControls() }
    }
}

@Composable
private fun Slot(visible: Boolean, modifier: Modifier, content: @Composable () -> Unit) {
    AnimatedVisibility(visible = visible, modifier = modifier, enter = fadeIn(), exit = fadeOut()) { content() }
}
