/*
 * Reports the episode position to the repository about every five seconds while playing, waiting
 * while paused, until the view model scope is cancelled.
 */
package com.renbetia.android.ui.series_player

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun SeriesPlayerViewModel.setEpisodePosition() {
    viewModelScope.launch {
        while (!player.isPlaying) {
            delay(5000)
        }
        delay(5000)
        while (true) {
            val episodeId = seriesWatchState.value.currentEpisodeId
            // Position goes out in whole seconds, e.g. 93500 ms becomes 93.
            val position = (player.currentPosition / 1000).toInt()
            sakhCastRepository.setSeriesEpisodePosition(episodeId, position)
            while (!player.isPlaying) {
                delay(5000)
            }
            delay(5000)
        }
    }
}
