/*
 * Captures the playback position before the player's items are cleared, then re-reads
 * currentState.playlistUriList after requestNewHls or requestNewPlaylist to rebuild them. The
 * Movie and Series branches differ in how items are loaded and how the position is restored; both
 * then reach the shared foreground check.
 */
package com.renbetia.feature.player.impl.presentation.common

import com.google.common.collect.ImmutableList
import com.renbetia.core.domain.model.ContentType

/**
 * Rebuilds the player's media source after a new fingerprint is found, restoring the playback
 * position. Playback resumes right away in the foreground; in the background it is deferred via
 * [PlayerViewModel.pendingPlayOnResume].
 */
internal suspend fun PlayerViewModel.onNewFingerprintFound() {
    val currentPlayer = player
    setState { copy(lastWatchedPosition = 0) }
    // Read here because clearMediaItems below drops the current position.
    val currentPosition = currentPlayer.currentPosition
    saveState()
    // Pausing first keeps playback from starting while the item list is empty or half rebuilt.
    currentPlayer.playWhenReady = false

    when (currentState.contentType) {
        ContentType.Movie -> {
            currentPlayer.clearMediaItems()
            requestNewHls()
            // With an empty list no item is added, yet prepare and seekTo still run.
            if (currentState.playlistUriList.isNotEmpty()) {
                val mediaItem = buildMediaItem(currentState.playlistUriList.first())
                currentPlayer.addMediaItems(ImmutableList.of(mediaItem))
            }
            currentPlayer.prepare()
            currentPlayer.seekTo(currentPosition)
        }

        ContentType.Series -> {
            // Converts the episode number to a playlist index: with a zero episode, numbers
            // already equal indexes; otherwise episode 3 maps to index 2.
            val currentEpisodeNumber = if (currentState.hasZeroEpisode) {
                currentState.currentEpisodeNumber
            } else {
                currentState.currentEpisodeNumber - 1
            }
            currentPlayer.clearMediaItems()
            requestNewPlaylist()
            val mediaItems = currentState.playlistUriList.map { uri ->
                buildMediaItem(uri)
            }
            // The start index and position are passed together, so no separate seekTo is needed,
            // unlike the Movie branch.
            currentPlayer.setMediaItems(
                mediaItems,
                currentEpisodeNumber,
                currentPosition
            )
            currentPlayer.prepare()
        }
    }
    if (isInForeground) {
        currentPlayer.playWhenReady = true
    } else {
        pendingPlayOnResume = true
        logRecovery("guardPlay deferred (onNewFingerprintFound): background, set pendingPlayOnResume=true")
    }
}
