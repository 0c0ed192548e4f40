/*
 * Routes taps on the player surface: a double tap goes to navigateHandler with the pulse state,
 * view model, lock flag and offset, and a single tap goes to pressHandler with the player state.
 */
package com.renbetia.android.ui.series_player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.renbetia.android.ui.movie_player.components.VideoPlayerPulseState
import com.renbetia.android.ui.movie_player.components.VideoPlayerState

/** Tap gestures (double tap, single tap) */
suspend fun PointerInputScope.seriesPlayerTapGestures(
    pulseState: VideoPlayerPulseState,
    model: SeriesPlayerViewModel,
    isInterfaceLock: MutableState<Boolean>,
    playerState: VideoPlayerState
) {
    // Suspends for as long as the pointer input scope stays active.
    detectTapGestures(
        onDoubleTap = { offset ->
            navigateHandler(pulseState, model, isInterfaceLock, offset)
        },
        onTap = { offset ->
            pressHandler(playerState, offset)
        }
    )
}
