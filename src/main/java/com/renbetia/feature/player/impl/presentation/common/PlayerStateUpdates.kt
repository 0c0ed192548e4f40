package com.renbetia.feature.player.impl.presentation.common

import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.downloads.impl.domain.model.OfflineEpisode
import com.renbetia.feature.downloads.impl.domain.model.OfflinePlayable
import com.renbetia.feature.player.impl.domain.model.SeriesPlaylist
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import androidx.media3.common.StreamKey

/** Changes of the player's controls that a playlist brings. */
enum class UiChangeType {
    SHOW_CONTROLS_TRAILER,
    SHOW_TRAILER_CONTROL,
}

/** The season's playlist and its URIs; the current episode's media id is looked up in it. */
fun PlayerState.playlistStateUpdate(result: MyResult.Success<List<SeriesPlaylist>>, uris: List<String>): PlayerState =
    copy(
        playlist = result.data,
        playlistUriList = uris,
        currentMediaId = result.data.firstOrNull { it.episodeIndex.toIntOrNull() == currentEpisodeNumber }?.mediaId
            ?: currentMediaId,
    )

/** Both changes mark a playlist that starts with the trailer, episode "0". */
@Suppress("UNUSED_PARAMETER")
fun PlayerState.playerStateUpdate(change: UiChangeType): PlayerState = copy(hasZeroEpisode = true)

/** The downloaded movie: its playlist with the streams that were downloaded, and where it was left. */
fun PlayerState.playableStateUpdate(playable: OfflinePlayable, model: PlayerViewModel): PlayerState =
    copy(
        contentType = ContentType.Movie,
        title = playable.title.ifBlank { model.playerValue.title },
        movieAlphaId = model.playerValue.movieAlphaId,
        movieId = model.playerValue.movieId.toString(),
        playlistUriList = listOf(playable.uri),
        offlineStreamKeysByUri = mapOf(playable.uri to playable.streamKeys),
        lastWatchedPosition = playable.lastPositionSec,
    )

/** The downloaded episodes of the season, from the [chosen] one at playlist [index]. */
fun PlayerState.tabRowState(
    model: PlayerViewModel,
    episodes: List<OfflineEpisode>,
    chosen: OfflineEpisode,
    index: Int,
    playlists: List<SeriesPlaylist>,
): PlayerState =
    copy(
        contentType = ContentType.Series,
        title = model.playerValue.title,
        seasonId = model.playerValue.seriesSeasonId,
        seriesSeasonNumber = model.playerValue.seriesSeasonNumber,
        rgChosen = model.playerValue.seriesRgChosen,
        playlist = playlists,
        playlistUriList = episodes.map { it.uri },
        offlineStreamKeysByUri = episodes.associate { episode -> episode.uri to episode.streamKeys.filterIsInstance<StreamKey>() },
        episodeChosenIndex = index,
        currentEpisodeNumber = chosen.episodeIndex.toIntOrNull() ?: (index + 1),
        currentMediaId = chosen.mediaId,
        lastWatchedPosition = chosen.lastPositionSec,
    )

/** The position (seconds) last saved. */
fun PlayerState.positionUpdated(positionSec: Int): PlayerState = copy(lastWatchedPosition = positionSec)

fun PlayerViewModel.episodePositionState(positionSec: Int): PlayerState = currentState.positionUpdated(positionSec)

fun PlayerState.playbackSpeedChanged(speed: Float): PlayerState = copy(currentPlaybackSpeed = speed)
