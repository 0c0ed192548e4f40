/*
 * Routes a value picked from a settings list to the matching view model setter: quality, subtitle,
 * audio track or, for any other code, playback speed.
 */
package com.renbetia.android.ui.series_player

import com.renbetia.android.model.AudioTrackReceived
import com.renbetia.android.model.SubtitleReceived
import com.renbetia.android.model.VideoQuality

internal class SeriesPlayerSelectionHandler(
    private val playerViewModel: SeriesPlayerViewModel,
    private val nextOrPreviousEpisode: Int
) : Function1<Any, Unit> {
    override fun invoke(valueToFilter: Any) {
        // Each branch casts first, so a value of the wrong type throws ClassCastException before
        // any setter runs.
        when (nextOrPreviousEpisode) {
            0 -> {
                val selected = valueToFilter as VideoQuality
                playerViewModel.setQuality(selected)
            }

            1 -> {
                val selected = valueToFilter as SubtitleReceived
                playerViewModel.setSubtitle(selected)
            }

            2 -> {
                val selected = valueToFilter as AudioTrackReceived
                playerViewModel.setAudioTrack(selected)
            }

            else -> {
                // Any Number works here: an Int 2 becomes 2.0f, a Double 1.25 becomes 1.25f.
                val selectedSpeed = (valueToFilter as Number).toFloat()
                playerViewModel.setPlaybackSpeed(selectedSpeed)
            }
        }
    }
}
