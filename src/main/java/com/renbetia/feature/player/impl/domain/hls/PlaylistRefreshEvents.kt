/*
 * Holds a singleton shared flow of refresh events without replay; flow and events name the same
 * instance, which buffers sixteen extra emissions.
 */
package com.renbetia.feature.player.impl.domain.hls

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class PlaylistRefreshEvents
    @Inject
    constructor() {
        val flow: MutableSharedFlow<PlaylistRefreshEvent> =
            MutableSharedFlow(extraBufferCapacity = 16)
        val events: MutableSharedFlow<PlaylistRefreshEvent> = flow
    }
