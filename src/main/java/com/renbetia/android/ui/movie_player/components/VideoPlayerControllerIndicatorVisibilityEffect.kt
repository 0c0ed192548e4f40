/*
 * Ties control visibility to the indicator's selection: while selected it sets the controls
 * visible directly and sends Int.MAX_VALUE on the state's channel, and on deselection it calls
 * showControls.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun VideoPlayerControllerIndicatorVisibilityEffect(
    state: VideoPlayerState,
    isSelected: MutableState<Boolean>,
) {
    LaunchedEffect(isSelected.value) {
        if (isSelected.value) {
            state._controlsVisible = true
            // Keep the controls shown while the indicator is selected
            state.channel.trySend(Int.MAX_VALUE)
        } else {
            state.showControls()
        }
    }
}
