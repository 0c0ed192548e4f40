/*
 * Sets up tap detection on the movie player: a double tap goes to PulseTapAction and a single tap
 * goes to ControlsTapToggle, which flips control visibility.
 */
package com.renbetia.android.ui.movie_player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.renbetia.android.ui.movie_player.components.VideoPlayerPulseState
import com.renbetia.android.ui.movie_player.components.VideoPlayerState

// Обработка нажатий на плеере: двойное нажатие и одиночное переключение элементов управления.
suspend fun PointerInputScope.tapGestureBlock(
    pulseState: VideoPlayerPulseState,
    playerViewModel: MoviePlayerViewModel,
    isInterfaceLock: MutableState<Boolean>,
    playerState: VideoPlayerState
) {
    val doubleTapAction = PulseTapAction(
        this,
        pulseState,
        playerViewModel,
        isInterfaceLock,
        6
    )

    val tapAction = ControlsTapToggle(playerState)

    // detectTapGestures keeps handling gestures until the pointer input scope is cancelled, so
    // this function suspends for that whole time.
    detectTapGestures(onDoubleTap = doubleTapAction, onTap = tapAction)
}
