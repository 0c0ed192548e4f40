/*
 * Switches playback to another release group, keeping the current episode when the group has it
 * and the current position. It marks the switch in view state, saves state and pauses, then
 * fetches the season playlist for the group. On success it builds media items from entries that
 * have a playlist URL, replaces the player's items at the matching index and position, and resumes
 * playback or defers it to resume. On failure or an empty playlist it refreshes episode
 * availability and leaves the old items in place.
 */
package com.renbetia.feature.player.impl.presentation.common

import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.collections.impl.data.getSeriesPlaylistBySeasonIdAndRgName
import com.renbetia.feature.player.impl.presentation.common.model.ReleaseGroup
import kotlinx.coroutines.CoroutineScope

internal class PlayerViewModelSetReleaseGroupLambda(
    private val model: PlayerViewModel,
    private val group: ReleaseGroup
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val exoplayer = model.player

        // The switching flag is cleared again on each of the three exits below.
        model.setState { copy(isReleaseGroupSwitching = true) }

        val episode = model.currentState.currentEpisodeNumber
        // Position from the old stream is reused as the start position in the new group.
        val position = exoplayer.currentPosition.coerceAtLeast(0L)

        model.saveState()
        exoplayer.playWhenReady = false

        val seasonInfo = model.playerRepository.getSeriesPlaylistBySeasonIdAndRgName(
            model.currentState.seasonId,
            group.rg
        )

        when (seasonInfo) {
            is MyResult.Success -> {
                val playlistList = seasonInfo.data
                val urlPlaylist = ArrayList<String>().apply {
                    playlistList.forEach { item -> item.episodePlaylist?.let { add(it) } }
                }

                if (urlPlaylist.isEmpty()) {
                    model.setState { copy(isReleaseGroupSwitching = false) }
                    model.refreshCurrentEpisodeAvailability()
                    return
                }

                // From here at least one entry has a URL, so the fallback index below is never -1.
                val episodeZero = playlistList.firstOrNull()?.episodeIndex == "0"
                // Keep the current episode if the new release group has it, else start from the first one
                val selectIndex = playlistList.indexOfFirst { item ->
                    item.episodePlaylist != null && item.episodeIndex?.toIntOrNull() == episode
                }.takeIf { it >= 0 } ?: playlistList.indexOfFirst { it.episodePlaylist != null }
                // Position of the chosen item among the entries that have a playlist URL
                val mediaIndex = playlistList.take(selectIndex).count { it.episodePlaylist != null }

                // Falls back to the old episode number when the chosen entry's index is missing or
                // not numeric.
                val newEpisodeNumber =
                    playlistList[selectIndex].episodeIndex?.toIntOrNull() ?: episode
                val newMediaId = playlistList[selectIndex].mediaId

                model.setState {
                    copy(
                        currentReleaseGroup = group,
                        currentMediaId = newMediaId,
                        playlistUriList = urlPlaylist,
                        playlist = playlistList,
                        rgChosen = group.rg,
                        currentEpisodeNumber = newEpisodeNumber,
                        hasZeroEpisode = episodeZero,
                        voiceChangeInfo = null,
                    )
                }

                val newMediaItems = urlPlaylist.map { model.buildMediaItem(it) }
                exoplayer.clearMediaItems()
                // Example: entries for episodes 1 (URL), 2 (no URL) and 3 (URL) with episode 3
                // playing give selectIndex 2 and mediaIndex 1, the second media item.
                exoplayer.setMediaItems(newMediaItems, mediaIndex, position)
                exoplayer.prepare()
                // Start playback only in the foreground, otherwise defer it until resume
                if (model.isInForeground) {
                    exoplayer.playWhenReady = true
                } else {
                    model.pendingPlayOnResume = true
                    model.logRecovery("guardPlay deferred (setReleaseGroup): background, set pendingPlayOnResume=true")
                }

                model.setState { copy(isReleaseGroupSwitching = false) }
            }
            is MyResult.Error -> {
                // Playlist items are untouched here, and playWhenReady stays false from the pause
                // above.
                model.setState { copy(isReleaseGroupSwitching = false) }
                model.refreshCurrentEpisodeAvailability()
                model.onError(seasonInfo.error)
            }
        }
    }
}
