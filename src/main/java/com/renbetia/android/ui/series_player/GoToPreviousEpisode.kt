/*
 * Moves playback to the start of the previous episode and resumes it.
 */
package com.renbetia.android.ui.series_player

internal fun SeriesPlayerViewModel.goToPreviousEpisode() {
    val currentMediaItemIndex = player.currentMediaItemIndex
    val nextIndex = currentMediaItemIndex - 1
    // On the first item, index 0, nothing happens; the check uses the current index, not the
    // target.
    if (currentMediaItemIndex > 0) {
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
