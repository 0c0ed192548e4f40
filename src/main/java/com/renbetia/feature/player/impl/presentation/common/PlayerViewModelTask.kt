/*
 * Runs one of the view model's loading or recovery steps, chosen by kind, against the shared
 * PlayerViewModel state and player. Kind 0 checks the login status and kind 1 loads the season
 * playlist and the episode's saved position. Kind 2 logs a connectivity change and retries a
 * failed playback, and kind 3 shows the trailer control after a delay. Kind 4 loads a downloaded
 * movie, and any other kind loads a downloaded season. Each loading kind ends in startPlayer once
 * its state is set, or, for offline content that cannot be found, in a snackbar and an exit
 * effect.
 */
package com.renbetia.feature.player.impl.presentation.common

import androidx.media3.common.Player
import com.renbetia.android.R
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.feature.collections.impl.data.getSeriesPlaylistBySeasonIdAndRgName
import com.renbetia.feature.player.impl.data.getSeriesEpisodePosition
import com.renbetia.feature.player.impl.domain.model.SeriesPlaylist
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * online is read only by kind 2.
 */
class PlayerViewModelTask(
    private val model: PlayerViewModel,
    private val kind: Byte,
    private val online: Boolean = false,
) {

    /**
     * with(model) makes the view model's members and state reachable directly in every branch.
     */
    suspend operator fun invoke(): Unit = with(model) {
        when (kind.toInt()) {
            0 -> {
                // The login check runs on the auth repository's IO dispatcher, and its result is
                // not used here.
                withContext(authRepository.ioDispatcher) {
                    authRepository.checkLoginStatus()
                }
            }

            1 -> {
                val playerValue = playerValue
                // The request uses the route's season and rg, not the values held in state.
                when (val result = withContext(playerRepository.ioDispatcher) {
                    playerRepository.getSeriesPlaylistBySeasonIdAndRgName(
                        playerValue.seriesSeasonId,
                        playerValue.seriesRgChosen
                    )
                }) {
                    is MyResult.Success -> {
                        val seriesPlaylist = result.data
                        val playlistVersions = seriesPlaylist.mapNotNull {
                            it.episodePlaylist
                        }
                        setState { playlistStateUpdate(result, playlistVersions) }
                        // The chosen episode offers or resumes its own position saved on the
                        // server, as a movie does; the season's positions are keyed by episode id.
                        seriesPlaylist.firstOrNull { it.mediaId == currentState.currentMediaId }?.let { episode ->
                            val positions = withContext(playerRepository.ioDispatcher) {
                                // Positions are keyed by the episode id as a string. A failed
                                // request or a missing key leaves the position as it was.
                                playerRepository.getSeriesEpisodePosition(episode.mediaId)
                            }
                            (positions as? MyResult.Success)?.data?.get(episode.episodeId.toString())?.let { position ->
                                setState { positionUpdated(position) }
                            }
                        }
                        // A season starting at episode "0" switches the controls to the trailer
                        // layout.
                        if (seriesPlaylist.isNotEmpty()
                            && seriesPlaylist.first().episodeIndex == "0"
                        ) {
                            setState { playerStateUpdate(UiChangeType.SHOW_CONTROLS_TRAILER) }
                        }
                        // The player starts only after the playlist state is set. checkVoiceChange
                        // then compares the playing item's rg with the chosen one.
                        startPlayer()
                        checkVoiceChange()
                    }

                    is MyResult.Error -> {
                        // The playlist request's errors are already DataError.Network.
                        onError(result.error)
                    }
                }
            }

            2 -> {
                val playbackState = player.playbackState
                logRecovery(
                    "Network changed: online=$online " +
                        "pendingError=${hasPendingNetworkError} " +
                        "playerState=${
                            when (playbackState) {
                                Player.STATE_IDLE -> "IDLE"
                                Player.STATE_BUFFERING -> "BUFFERING"
                                Player.STATE_READY -> "READY"
                                Player.STATE_ENDED -> "ENDED"
                                else -> "UNKNOWN($playbackState)"
                            }
                        }",
                )
                // Cancelling the pending delayed recovery keeps it from running after this
                // immediate retry.
                if (online && hasPendingNetworkError) {
                    networkRetryAttempts = 0
                    recoveryJob?.cancel()
                    logRecovery(
                        "-> network restored, triggering retryPlayback immediately",
                    )
                    retryPlayback()
                }
            }
            3 -> {
                // Waits 700 ms before the trailer control is shown.
                delay(700)
                setState { playerStateUpdate(UiChangeType.SHOW_TRAILER_CONTROL) }
            }
            4 -> {
                val movieAlphaId = playerValue.movieAlphaId
                val playable = withContext(offlineContentRepository.ioDispatcher) {
                    offlineContentRepository.loadPlayable(movieAlphaId)
                }
                if (playable == null) {
                    SnackbarEvent.sendEvent(R.string.offline_content_not_found)
                    setEffect(PlayerEffect.OnExitClicked)
                    return
                }
                // The download is marked active for the length of playback, and onCleared empties
                // the set again in offline mode.
                offlineMovieDownloadId = playable.downloadId
                offlinePlaybackTracker._activeDownloadIds.value = setOf(playable.downloadId)
                setState { playableStateUpdate(playable, model) }
                startPlayer()
            }
            else -> {
                // A missing season or an empty download list exits with the not-found snackbar.
                val ps = playerValue
                val episodes = withContext(offlineContentRepository.ioDispatcher) {
                    offlineContentRepository.loadEpisodes(
                        ps.seriesSeasonId,
                        ps.seriesRgChosen,
                    )
                }
                if (episodes.isEmpty()) {
                    SnackbarEvent.sendEvent(R.string.offline_content_not_found)
                    setEffect(PlayerEffect.OnExitClicked)
                    return
                }
                // Prefer the episode matching the offline media id, else the chosen index within bounds
                val index = episodes.indexOfFirst { it.mediaId == ps.offlineMediaId }
                    .takeIf { it >= 0 && ps.offlineMediaId != 0 }
                    ?: ps.seriesEpisodeChosenIndex.coerceIn(0, episodes.size - 1)
                // An offlineMediaId of 0 or one not found falls back to the route index clamped to
                // the list. For example, index 7 with 3 episodes selects episode 2.
                val chosen = episodes[index]
                // All of the season's downloads are marked active, kept in episode order.
                offlinePlaybackTracker._activeDownloadIds.value =
                    episodes.mapTo(LinkedHashSet()) { it.downloadId }
                // Each stored episode is turned into a SeriesPlaylist entry that carries the
                // route's rg.
                val playlists = episodes.map { e ->
                    SeriesPlaylist(
                        e.episodeId,
                        e.episodeIndex,
                        e.episodeName,
                        e.uri,
                        emptyList(),
                        e.mediaId,
                        ps.seriesRgChosen,
                    )
                }
                setState {
                    tabRowState(model, episodes, chosen, index, playlists)
                }
                // The player starts after the episode list and the chosen index are in state.
                startPlayer()
            }
        }
    }
}
