/*
 * Shows the centre pulse control of the player and chooses its click handler from variant. A
 * variant of 0 pairs the pulse with the movie click handler; any other value uses the series
 * handler. playerViewModel is cast to match the chosen handler, so its runtime type must agree
 * with variant or the cast throws ClassCastException. Lock and play-in-centre flags are combined
 * before they reach the pulse.
 */
package com.renbetia.android.ui.movie_player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.mlkit_vision_common.VideoPlayerPulse
import com.renbetia.android.ui.movie_player.components.VideoPlayerPulseState
import com.renbetia.android.ui.movie_player.components.VideoPlayerState
import com.renbetia.android.ui.series_player.SeriesPlayerPulseOnClick
import com.renbetia.android.ui.series_player.SeriesPlayerViewModel

/**
 * playerViewModel has the base ViewModel type so that one overlay class can serve both the movie
 * and series cases. variant decides how it is cast.
 */
class MoviePlayerPulseOverlay(
    private val pulseState: VideoPlayerPulseState,
    private val playerState: VideoPlayerState,
    private val isBuffering: MutableState<Boolean>,
    private val isInterfaceLock: MutableState<Boolean>,
    private val isPlayInCenter: MutableState<Boolean>,
    private val playerViewModel: ViewModel,
    private val isPlaying: MutableState<Boolean>,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        // A locked interface forces the in-centre flag to false, whatever isPlayInCenter holds.
        // The flag passes through only when unlocked: for example, locked with isPlayInCenter true
        // gives false.
        val pulseInCenter = if (!isInterfaceLock.value) isPlayInCenter.value else false

        when(variant) {
            // Apart from onClick, both branches pass the same arguments. Only the movie handler is
            // built without playerState.
            0 -> VideoPlayerPulse(
                state = pulseState,
                isBuffering = isBuffering.value,
                isPlayInCenter = pulseInCenter,
                onClick = MoviePlayerPulseOnClick(playerViewModel as MoviePlayerViewModel),
                isPlaying = isPlaying.value,
                playerState = playerState
            )
            else -> VideoPlayerPulse(
                state = pulseState,
                isBuffering = isBuffering.value,
                isPlayInCenter = pulseInCenter,
                onClick = SeriesPlayerPulseOnClick(playerState, playerViewModel as SeriesPlayerViewModel),
                isPlaying = isPlaying.value,
                playerState = playerState
            )
        }
    }
}
