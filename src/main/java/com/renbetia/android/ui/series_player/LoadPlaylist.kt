package com.renbetia.android.ui.series_player

import kotlinx.coroutines.flow.update

/**
 * The playlist's own size and the size of playlistUriList can differ, because entries with no
 * episodePlaylist are dropped from the URI list.
 */
internal suspend fun SeriesPlayerViewModel.loadPlaylist(seasonId: String, rgChosen: String) {
    val playlist = sakhCastRepository.getSeriesPlaylistBySeasonIdAndRgName(seasonId, rgChosen)
    _seriesWatchState.value = seriesWatchState.value.copy(
        playlist = playlist,
        playlistUriList = playlist?.mapNotNull { it.episodePlaylist }
    )

    // A playlist starting at episode "0" numbers episodes by media item index directly
    if (!playlist.isNullOrEmpty() && playlist.first().episodeIndex == "0") {
        _hasZeroEpisode.update { true }
    }
}
