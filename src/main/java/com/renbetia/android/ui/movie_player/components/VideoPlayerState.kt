/*
 * Tracks whether player controls are visible, starting as visible. showControls makes them visible
 * and sends a hide delay in seconds, by default hideSeconds, on a conflated channel, so a reader
 * only sees the latest unread delay.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.channels.Channel

@Stable
class VideoPlayerState(val hideSeconds: Int) {

    private var _controlsVisible by mutableStateOf<Boolean>(value = true)

    var controlsVisible: Boolean
        get() = _controlsVisible
        set(value) {
            _controlsVisible = value
        }

    fun showControls(seconds: Int = hideSeconds) {
        controlsVisible = true
        channel.trySend(seconds)
    }

    val channel = Channel<Int>(Channel.CONFLATED)
}
