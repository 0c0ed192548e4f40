/*
 * While the player is playing, records the playback position in whole seconds every ten seconds
 * until the coroutine is cancelled. Offline playback saves it with the duration through the
 * offline content repository. Online playback sends it to the player repository and clears the
 * movie's queued sync entry on success. The view state gets the position in both cases.
 */
package com.renbetia.feature.player.impl.presentation.common

import androidx.lifecycle.viewModelScope
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.feature.player.impl.data.setMoviePosition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Saves the movie position every 10 seconds while the player is playing.
internal suspend fun PlayerViewModel.setMoviePosition() {
    while (true) {
        // When paused it only sleeps and rechecks, so nothing is saved.
        if (!player.isPlaying) {
            delay(10_000)
            continue
        }
        delay(10_000)
        val movieAlphaId = currentState.movieAlphaId
        // Integer division truncates, so 12_345 ms becomes 12 seconds.
        val posSec = (player.currentPosition / 1000L).toInt()
        if (isOffline) {
            offlineMovieDownloadId?.let { id ->
                offlineContentRepository.saveOfflinePosition(
                    id, posSec, playerDurationSec())
            }
            setState { currentState.positionUpdated(posSec) }
            continue
        }
        val result = playerRepository.setMoviePosition(movieAlphaId, posSec)
        when (result) {
            is MyResult.Success -> {
                watchProgressSyncQueue.dao.delete("movie:$movieAlphaId")
            }
            is MyResult.Error -> {
                val err = result.error
                // Only a changed fingerprint shows a snackbar; other errors are dropped and the loop
                // carries on.
                if (err.kind == DataError.Network.Kind.NEW_FINGERPRINT_FOUND) {
                    SnackbarEvent.snackBarChannel.trySend(err.asSnackbarMessage())
                    viewModelScope.launch { onNewFingerprintFound() }
                }
            }
        }
        // Reached after errors too, so state advances even if saving failed.
        setState { currentState.positionUpdated(posSec) }
    }
}
