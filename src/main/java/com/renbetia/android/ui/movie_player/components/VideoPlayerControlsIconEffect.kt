/*
 * Calls showControls when the icon gains focus during playback; the effect is keyed on focus only,
 * so a change in isPlaying alone does nothing.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun VideoPlayerControlsIconEffect(
    isPlaying: Boolean,
    state: VideoPlayerState,
    isFocused: MutableState<Boolean>,
) {
    LaunchedEffect(isFocused.value) {
        if (isFocused.value && isPlaying) {
            state.showControls()
        }
    }
}
