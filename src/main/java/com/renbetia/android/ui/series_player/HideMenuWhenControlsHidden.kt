/*
 * Closes the settings menu whenever the player controls are hidden, and leaves it unchanged while
 * they are shown.
 */
package com.renbetia.android.ui.series_player

import androidx.compose.runtime.MutableState
import com.renbetia.android.ui.movie_player.components.VideoPlayerState

/** если контролы скрыты скрываем меню настроек */
fun hideMenuWhenControlsHidden(playerState: VideoPlayerState, showMenu: MutableState<Boolean>) {
    if (!playerState.controlsVisible) showMenu.value = false
}
