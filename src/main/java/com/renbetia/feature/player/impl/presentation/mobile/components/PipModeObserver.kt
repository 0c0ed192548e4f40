/*
 * Passes each picture-in-picture change event to Compose state and to a callback. When the window
 * leaves that mode, the player stops playing.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.runtime.MutableState
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import androidx.media3.common.Player

// Observer for PiP mode changes
class PipModeObserver(
    private val onPipModeChanged: (Boolean) -> Unit,
    private val player: Player,
    private val pipMode: MutableState<Boolean>
) : Consumer<PictureInPictureModeChangedInfo> {
    override fun accept(info: PictureInPictureModeChangedInfo) {
        val isInPip = info.isInPictureInPictureMode
        // The state is written before the callback runs, so anything the callback reads from
        // pipMode already holds the new value.
        pipMode.value = isInPip
        onPipModeChanged(isInPip)
        // Pause playback when leaving PiP
        if (!isInPip) {
            // Clearing playWhenReady keeps the loaded media and the current position, unlike
            // stopping the player.
            player.playWhenReady = false
        }
    }
}
