package com.renbetia.android.ui.movie_player.components

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
suspend fun VideoPlayerPulseState.collectVideoPlayerPulses() {
    // consumeAsFlow allows a single collector and cancels the channel when collection stops.
    channel
        .consumeAsFlow()
        .debounce(1.seconds)
        // Clear the pulse once no new type has been set for a second
        .collect { _type = VideoPlayerPulse.Type.NONE }
}
