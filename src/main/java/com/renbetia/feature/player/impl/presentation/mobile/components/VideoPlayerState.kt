/*
 * Tracks whether the player controls are visible and sends a number through a conflated channel
 * each time they are shown, either the configured hideSeconds or Int.MAX_VALUE when pinned.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.channels.Channel

class VideoPlayerState(
    val hideSeconds: Int,
) {
    var _controlsVisible by mutableStateOf(
        value = true,
    )

    val channel: Channel<Int> =
        Channel<Int>(
            capacity = Channel.CONFLATED,
        )

    /**
     * Sends hideSeconds, and because the channel is conflated, any earlier value not yet read is
     * replaced by this one.
     */
    fun showControls() {
        _controlsVisible = true
        channel.trySend(
            element = hideSeconds,
        )
    }

    /**
     * The same as showControls except that it sends Int.MAX_VALUE instead of hideSeconds.
     */
    fun pinControls() {
        _controlsVisible = true
        channel.trySend(
            element = Int.Companion.MAX_VALUE,
        )
    }
}
