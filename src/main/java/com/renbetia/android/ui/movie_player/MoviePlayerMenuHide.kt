/*
 * Closes the menu whenever player controls are hidden; when controls are visible, showMenu keeps
 * its current value.
 */
package com.renbetia.android.ui.movie_player

import androidx.compose.runtime.MutableState

import com.renbetia.android.ui.movie_player.components.VideoPlayerState

fun hideMenuIfControlsHidden(
    playerState: VideoPlayerState,
    showMenu: MutableState<Boolean>
) {
    if (!playerState.controlsVisible) {
        showMenu.value = false
    }
}
