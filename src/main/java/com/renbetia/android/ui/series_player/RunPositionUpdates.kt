/*
 * Polls the player about once a second until the given scope ends, and publishes its position.
 */
package com.renbetia.android.ui.series_player

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun SeriesPlayerViewModel.runPositionUpdates(coroutineScope: CoroutineScope) {
    while (coroutineScope.isActive) {
        _currentPosition.value = player.currentPosition

        // Check if playback ended
        if (player.currentPosition >= player.duration && player.duration > 0) {
            viewModelScope.launch {
                playNextEpisode()
            }
        }

        // Check if 2 seconds before end and pause (if auto switch off)
        if (!isAutoSwitchOn.value && player.duration > 0 && player.currentPosition >= player.duration - 2000) {
            player.pause()
        }

        delay(1000)
    }
}
