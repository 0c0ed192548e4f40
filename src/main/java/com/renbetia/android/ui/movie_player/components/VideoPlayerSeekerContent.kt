/*
 * Declares the seeker composable's inputs: player state, playing flag, play/pause and seek
 * callbacks, progress, duration and a center-play flag.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.Composable
import kotlin.time.Duration

@Composable
fun VideoPlayerSeeker(
    state: VideoPlayerState,
    isPlaying: Boolean,
    onPlayPauseToggle: () -> Unit,
    onSeek: (Float) -> Unit,
    contentProgress: Duration,
    contentDuration: Duration,
    isPlayInCenter: Boolean,
) {
}
