/*
 * Loads the series playlist, seeks to the current episode and prepares the player. After a short
 * wait it either asks whether to continue or starts playing, then starts position tracking.
 */
package com.renbetia.android.ui.series_player

import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun SeriesPlayerViewModel.runStartPlayer() {
    // With episode number 3, the index is 3 when there is an episode zero, otherwise 2.
    val index =
        if (hasZeroEpisode.value) {
            currentEpisodeNumber.value
                .toInt()
        } else {
            currentEpisodeNumber.value
                .toInt()
                .minus(1)
        }
    val playlist =
        seriesWatchState.value.playlistUriList.orEmpty()
                .map { MediaItem.fromUri(it) }
    player.setMediaItems(playlist)

    player.seekTo(index, 0)

    player.prepare()
    // Wait for player to be prepared

    delay(1000)

    // A saved time above 10 shows the continue dialog and does not start playback.
    if (seriesWatchState.value.lastWatchedTime > 10) {
        _showContinueDialog.value = true
    } else {
        player.playWhenReady = true
    }

    // Start updating position
    startPositionUpdates()

    viewModelScope.launch {
        setEpisodePosition()
    }
}
