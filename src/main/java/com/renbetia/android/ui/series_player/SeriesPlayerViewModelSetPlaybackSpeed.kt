/*
 * Records the chosen speed in _currentPlaybackSpeed for observers, then applies it to the player.
 */
package com.renbetia.android.ui.series_player

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SeriesPlayerViewModel.setPlaybackSpeed(speed: Float) {
    viewModelScope.launch {
        _currentPlaybackSpeed.value = speed
        player.setPlaybackSpeed(speed)
    }
}
