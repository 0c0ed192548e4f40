/*
 * Two overloads differ only in parameter order and call order: one toggles playback before showing
 * controls, the other shows controls first.
 */
package com.renbetia.android.ui.movie_player.components

internal fun VideoPlayerPulseTapAction(
    onPlayPauseToggle: () -> Unit,
    videoPlayerState: VideoPlayerState,
) {
    onPlayPauseToggle()
    videoPlayerState.showControls()
}

internal fun VideoPlayerPulseTapAction(
    videoPlayerState: VideoPlayerState,
    onPlayPauseToggle: () -> Unit,
) {
    videoPlayerState.showControls()
    onPlayPauseToggle()
}
