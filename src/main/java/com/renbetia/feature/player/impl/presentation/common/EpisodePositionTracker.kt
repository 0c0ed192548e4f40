/*
 * Runs an endless loop that saves the player's position every ten seconds. Offline, the position
 * goes to offline storage; online, it goes to the series-episode endpoint, with a fingerprint
 * error surfaced to the user. Either way the state then takes the position. The loop has no exit
 * and stops only when the calling coroutine is cancelled during a delay.
 */
package com.renbetia.feature.player.impl.presentation.common

import androidx.lifecycle.viewModelScope
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.feature.player.impl.data.setSeriesEpisodePosition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Saves the current episode position every 10 seconds while the player is playing.
internal suspend fun PlayerViewModel.setEpisodePosition() {
    while (true) {
        // While paused it only waits another 10 s, saving nothing and leaving state unchanged.
        if (!player.isPlaying) {
            delay(10_000)
            continue
        }
        delay(10_000)

        val state = currentState
        val currentMediaId = state.currentMediaId
        // Integer division turns milliseconds into whole seconds, e.g. 12_999 ms gives 12.
        val posSec = (player.currentPosition / 1000).toInt()

        if (isOffline) {
            // Media id 0 is not stored offline, but state is still updated.
            if (currentMediaId != 0) {
                offlineContentRepository.saveOfflinePosition(
                    "episode:$currentMediaId",
                    posSec,
                    playerDurationSec()
                )
            }
            setState(episodePositionState(positionSec = posSec))
        } else {
            val savePositionResult = playerRepository.setSeriesEpisodePosition(
                currentMediaId,
                posSec
            )
            when (savePositionResult) {
                is MyResult.Success -> {
                    // After a successful save, the queued sync entry under the same "episode:<id>"
                    // key used offline is removed.
                    watchProgressSyncQueue.dao.delete("episode:$currentMediaId")
                }
                is MyResult.Error -> {
                    val error = savePositionResult.error
                    // Only fingerprint errors are reported; other failures are ignored here.
                    if (error.kind == DataError.Network.Kind.NEW_FINGERPRINT_FOUND) {
                        SnackbarEvent.snackBarChannel.trySend(error.asSnackbarMessage())
                        // Launched separately so the save loop goes on without waiting for the
                        // handler.
                        viewModelScope.launch { onNewFingerprintFound() }
                    }
                }
            }
            // State takes the position whether or not the save succeeded.
            setState(episodePositionState(positionSec = posSec))
        }
    }
}
