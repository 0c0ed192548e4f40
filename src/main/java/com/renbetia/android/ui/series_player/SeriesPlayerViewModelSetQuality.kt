/*
 * Applies a chosen video quality by clearing or pinning the track selector's video size limits. It
 * then seeks back to the position saved beforehand and resumes playback.
 */
package com.renbetia.android.ui.series_player

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.renbetia.android.model.VideoQuality
import kotlinx.coroutines.launch

// Set video quality
fun SeriesPlayerViewModel.setQuality(quality: VideoQuality) {
    viewModelScope.launch {
        _currentQuality.value = quality
        val currentPosition = player.currentPosition
        player.apply {
            (trackSelector as DefaultTrackSelector).apply {
                // The label "Авто" removes all size constraints; any other value is parsed as a
                // WIDTHxHEIGHT string.
                if (quality.resolution == "Авто") {
                    this.setParameters(
                        this.buildUponParameters().clearVideoSizeConstraints()
                    )
                } else {
                    // Equal minimum and maximum pin the size, e.g. "1280x720" gives width 1280 and
                    // height 720 as both bounds.
                    val width: Int = quality.resolution.split("x")[0].toInt()
                    val height: Int = quality.resolution.split("x")[1].toInt()
                    this.setParameters(
                        this.buildUponParameters()
                            .setMaxVideoSize(width, height)
                            .setMinVideoSize(width, height)
                    )
                }
            }
            seekTo(currentPosition)
            play()
        }
    }
}
