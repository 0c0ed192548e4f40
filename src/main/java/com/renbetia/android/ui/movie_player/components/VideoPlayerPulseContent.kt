package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.Composable

@Composable
fun VideoPlayerPulse(
    state: VideoPlayerPulseState,
    isBuffering: Boolean,
    isPlayInCenter: Boolean,
    onPlayPauseToggle: () -> Unit,
    isPlaying: Boolean,
    videoPlayerState: VideoPlayerState,
) {
}
