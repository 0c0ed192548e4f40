/*
 * Click action that always reveals the player controls first, then writes to one shared state
 * chosen by class id: ids 0/6 invert it as a Boolean, 1/7 set it true, 2/8, 3/9 and 4/10 store the
 * playback-speed, subtitle and audio-track dialog types, and any other id stores the quality
 * dialog.
 */
package com.renbetia.android.ui.movie_player

import androidx.compose.runtime.MutableState
import com.renbetia.android.ui.movie_player.components.DialogType
import com.renbetia.android.ui.movie_player.components.VideoPlayerState

class MoviePlayerDialogLambda(private val playerState: VideoPlayerState, private val isInterfaceLock: MutableState<Any>, private val classId: Int):
    Function0<Unit> {
    override fun invoke(): Unit = when (classId){
        0, 6 -> {
            playerState.showControls();
            // The cast assumes the state currently holds a Boolean.
            isInterfaceLock.value=!(isInterfaceLock.value as Boolean);
            Unit
        }
        1, 7 -> {
            playerState.showControls();
            isInterfaceLock.value=true;
            Unit
        }
        2, 8 -> {
            playerState.showControls();
            isInterfaceLock.value=(DialogType.PLAYBACK_SPEED)
            Unit
        }
        3, 9 -> {
            playerState.showControls();
            isInterfaceLock.value=(DialogType.SUBTITLE)
            Unit
        }
        4, 10 -> {
            playerState.showControls();
            isInterfaceLock.value=(DialogType.AUDIO_TRACK)
            Unit
        }
        else -> {
            playerState.showControls();
            isInterfaceLock.value=(DialogType.QUALITY)
            Unit
        }
    }
}
