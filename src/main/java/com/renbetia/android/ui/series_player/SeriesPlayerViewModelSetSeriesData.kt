/*
 * Loads a season's episodes, stores them with the title, chosen episode index and rgChosen in the
 * watch state, and calls getPlaylist when the loaded playlist is null.
 */
package com.renbetia.android.ui.series_player

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SeriesPlayerViewModel.setSeriesData(
    seasonId: String,
    seriesTitle: String,
    episodeChosenIndex: Int,
    rgChosen: String
) {
    viewModelScope.launch {
        // seasonId must be numeric text, since it is parsed with toInt.
        val playlist = sakhCastRepository.getSeriesEpisodesBySeasonId(seasonId.toInt())
        _seriesWatchState.value = seriesWatchState.value.copy(
            playlist = playlist,
            seasonId = seasonId,
            seriesTitle = seriesTitle,
            episodeIndex = episodeChosenIndex,
            rgChosen = rgChosen
        )
        _currentEpisodeNumber.value = episodeChosenIndex

        // Fetch data from website if playlist is null
        if (seriesWatchState.value.playlist == null) {
            getPlaylist(seasonId, rgChosen)
        }
    }
}
