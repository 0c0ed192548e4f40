/*
 * Moves playback to the start of the next episode and resumes it.
 */
package com.renbetia.android.ui.series_player

internal fun SeriesPlayerViewModel.goToNextEpisode() {
    val currentMediaItemIndex = player.currentMediaItemIndex
    val nextIndex = currentMediaItemIndex + 1
    // A null uri list counts as size 0. At index 4 of 5, the next index 5 fails this check, so
    // nothing happens.
    if (nextIndex < (seriesWatchState.value.playlistUriList?.size ?: 0)) {
        player.seekTo(
            nextIndex,
            0L,
            false
        )
        player.prepare()
        player.play()
        onEpisodeChanged()
    }
}
