/*
 * Holds pulse overlay data: the type and seconds are Compose state, so readers recompose when they
 * change, and an Int channel sits next to them.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.channels.Channel

class VideoPlayerPulseState {
    var _type by mutableStateOf(
        value = VideoPlayerPulse.Type.NONE,
    )
    var _seconds by mutableIntStateOf(
        value = 0,
    )
    /**
     * CONFLATED keeps only the latest unread value, so trySend does not wait for a reader, and a
     * slow reader sees only the newest number.
     */
    val channel: Channel<Int> =
        Channel<Int>(
            capacity = Channel.CONFLATED,
        )
}
