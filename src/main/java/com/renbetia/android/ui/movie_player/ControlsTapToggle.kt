/*
 * Toggles the player controls on a tap: hidden controls are shown through showControls, and
 * visible ones are hidden by clearing the backing flag directly.
 */
package com.renbetia.android.ui.movie_player

import androidx.compose.ui.geometry.Offset
import com.renbetia.android.ui.movie_player.components.VideoPlayerState

// Переключение видимости элементов управления по нажатию.
class ControlsTapToggle(
    private val playerState: VideoPlayerState
) : (Offset) -> Unit {

    override fun invoke(p1: Offset) {
        if (!playerState.controlsVisible) playerState.showControls() else playerState._controlsVisible = false
    }
}
