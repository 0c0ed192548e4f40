/*
 * Polls the view model's player once a second while the given scope is active, and publishes the
 * buffered share of the media as bufferedProgress state.
 */
package com.renbetia.feature.player.impl.presentation.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PlayerViewModelStartBufferUpdatesLambda(
    private val model: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val exoplayer = model.player
        while (scope.isActive) {
            // Gives zero unless duration and buffered position are both positive, so 30000 ms
            // buffered of 120000 ms gives 0.25.
            val bufferLevel = if (exoplayer.duration > 0 && exoplayer.bufferedPosition > 0L) {
                exoplayer.bufferedPosition.toFloat() / exoplayer.duration
            } else 0f
            model.setState { copy(bufferedProgress = bufferLevel) }

            delay(1_000L)
        }
    }
}
