/*
 * Runs a player button's action, chosen by classId. Every branch first calls showControls$default
 * on playerState. classId 0 and 1 both call togglePlayPause. classId 2 launches
 * playPreviousEpisode, and any other value, not only 3, launches playNextEpisode. Both launches
 * run as coroutines in the view model's viewModelScope, so invoke returns before the episode
 * change finishes, and the work is cancelled if the view model is cleared.
 */
package com.renbetia.android.ui.series_player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import com.renbetia.android.ui.movie_player.components.VideoPlayerState

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.launch

class `SeriesPlayerKt$SeriesPlayer$8$4$1`(
    @JvmField val playerState: VideoPlayerState,
    @JvmField val playerViewModel: SeriesPlayerViewModel,
    @JvmField val classId: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // classId is fixed at construction, so one instance always runs the same action.
        when (classId) {
            0 -> {
                VideoPlayerState.`showControls$default`(playerState)
                playerViewModel.togglePlayPause()
            }
            1 -> {
                VideoPlayerState.`showControls$default`(playerState)
                playerViewModel.togglePlayPause()
            }
            2 -> {
                VideoPlayerState.`showControls$default`(playerState)
                val model = playerViewModel
                model.viewModelScope.launch(
                    block = `SeriesPlayerViewModel$playPreviousEpisode$1`(model, null)
                )
            }
            else -> {
                VideoPlayerState.`showControls$default`(playerState)
                val model = playerViewModel
                model.viewModelScope.launch(
                    block = `SeriesPlayerViewModel$playNextEpisode$1`(model, null)
                )
            }
        }
    }
}
