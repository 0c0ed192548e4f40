/*
 * Holds the pulse type as Compose state. setType stores it and signals a conflated channel, which
 * a debounced collector uses to reset the type to NONE.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.channels.Channel

@Stable
class VideoPlayerPulseState {

    internal var _type by mutableStateOf(VideoPlayerPulse.Type.NONE)

    fun setType(type: VideoPlayerPulse.Type) {
        _type = type
        channel.trySend(Unit)
    }

    val channel = Channel<Unit>(Channel.CONFLATED)
}
