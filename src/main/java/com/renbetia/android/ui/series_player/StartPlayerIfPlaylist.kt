/*
 * Launches the player start coroutine in the view model scope, but only when the playlist URI list
 * is neither null nor empty.
 */
package com.renbetia.android.ui.series_player

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Запуск плеера, если плейлист не пуст */
fun startPlayerIfPlaylist(
    playerViewModel: SeriesPlayerViewModel,
    seriesState: MutableState<SeriesPlayerViewModel.SeriesWatchState>
) {
    if (!seriesState.value.playlistUriList.isNullOrEmpty()) {
        playerViewModel.viewModelScope.launch {
            startPlayerCoroutine(playerViewModel)
        }
    }
}
