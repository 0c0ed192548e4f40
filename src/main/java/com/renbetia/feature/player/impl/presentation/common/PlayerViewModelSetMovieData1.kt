/*
 * Runs one of several player steps chosen by a byte code: flagging loading, watching series
 * playback near its end, stepping to the next or previous playlist item, setting up movie and
 * season data, or closing the dialog. Each instance pairs the view model with one code, and
 * invokeSuspend runs that branch at once. Some branches launch coroutines on the view model's
 * scope, and the end-of-playback check advances by making a new instance with code 2.
 */
package com.renbetia.feature.player.impl.presentation.common

import androidx.lifecycle.viewModelScope
import com.renbetia.core.domain.model.ContentType
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.common.model.DialogType
import kotlinx.coroutines.launch

private class PlayerViewModelSetMovieData1(
    private val model: PlayerViewModel,
    private val classId: Byte
) {

    public fun invokeSuspend() {
        when (classId) {
            0.toByte() -> {
                model.setState { copy(isLoading = true) }
            }

            1.toByte() -> {
                val currentPlayer = model.player
                val maxDuration = currentPlayer.duration
                // Only series content gets end handling; for other types this branch does nothing.
                if ((model.currentState as PlayerState).contentType == ContentType.Series) {
                    // Playback reached the end: move on to the next playlist item
                    if (currentPlayer.currentPosition >= maxDuration && maxDuration > 0) {
                        // Advancing runs in a separate coroutine, so it happens after this check
                        // returns, not inline.
                        model.viewModelScope.launch {
                            PlayerViewModelSetMovieData1(model, 2.toByte()).invokeSuspend()
                        }
                    }
                    // Without auto-switch, stop playback near the end
                    if (!(model.currentState as PlayerState).isAutoSwitchOn && maxDuration > 0 && currentPlayer.currentPosition >= maxDuration - 2000) { // 2 seconds before end
                        currentPlayer.playWhenReady = false
                    }
                }
            }

            2.toByte() -> {
                val currentIdx = model.player.currentMediaItemIndex
                // Only an item below the last index can advance: with three URIs, indexes 0 and 1
                // move forward and 2 stays.
                if (currentIdx < (model.currentState as PlayerState).playlistUriList.size - 1) {
                    // Seeking to position 0 starts the item from its beginning; prepare and
                    // playWhenReady then resume playback.
                    model.player.seekTo(currentIdx + 1, 0)
                    model.player.prepare()
                    model.player.playWhenReady = true
                }
            }

            3.toByte() -> {
                val currentIdx = model.player.currentMediaItemIndex
                // On the first item, going back does nothing.
                if (currentIdx > 0) {
                    model.player.seekTo(currentIdx - 1, 0)
                    model.player.prepare()
                    model.player.playWhenReady = true
                }
            }

            4.toByte() -> {
                // Reading index 0 throws if movieUriList is empty.
                model.setState { copy(currentMovieUri = model.playerValue.movieUriList[0]) }
                val seasonId = model.playerValue.seriesSeasonId
                model.viewModelScope.launch { model.loadReleaseGroups(seasonId) }
                // Fetch season number for loading episodes

                if ((model.currentState as PlayerState).playlist.isEmpty()) {
                    model.viewModelScope.launch {
                        val movie = model.getMovie(model.currentContentId)
                        movie?.seriesSeasonId?.let { seasonId ->
                            model.fetchSeriesEpisodes(seasonId)
                        }
                    }
                }
            }

            else -> {
                // Any code other than 0 to 4 closes the dialog.
                model.setEvent(PlayerAction.ChangeDialogType(DialogType.NONE))
            }
        }
    }
}
