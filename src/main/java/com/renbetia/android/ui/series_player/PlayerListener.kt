/*
 * Translates Media3 player callbacks into the SeriesPlayerViewModel's state fields: playing and
 * buffering flags, duration, current episode number, and the quality, subtitle and audio track
 * lists with their current selections. Each callback writes the view model's underscored fields
 * directly and reads the view model's player for indices and tracks. Reaching READY starts
 * position updates through the view model, while ENDED and IDLE cancel positionUpdateJob.
 */
package com.renbetia.android.ui.series_player

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import com.renbetia.android.model.AudioTrackReceived
import com.renbetia.android.model.SubtitleReceived
import com.renbetia.android.model.VideoQuality

@OptIn(UnstableApi::class)
class PlayerListener(
    private val viewModel: SeriesPlayerViewModel
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewModel._isPlaying.value = isPlaying
    }

    /**
     * Calls onEpisodeChanged on each item transition, then derives the shown number from the
     * player's index; index 2 shows as 3, or as 2 once loadPlaylist has set hasZeroEpisode.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        viewModel.onEpisodeChanged()

        // Episode numbers are 1-based unless the playlist starts at episode 0
        viewModel._currentEpisodeNumber.value = if (viewModel.hasZeroEpisode.value) {
            viewModel.player.currentMediaItemIndex
        } else {
            viewModel.player.currentMediaItemIndex + 1
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                viewModel._isBuffering.value = true
            }

            Player.STATE_READY -> {
                viewModel._isBuffering.value = false
                // Duration is refreshed on every READY, so it follows the item now loaded.
                viewModel._duration.value = viewModel.player.duration
                viewModel.startPositionUpdates()
            }

            Player.STATE_ENDED -> {
                // On ENDED, playback pauses and seeks to position 0 of the current item, and
                // position updates stop.
                viewModel.player.pause()
                viewModel.player.seekTo(0)
                viewModel._isPlaying.value = false
                viewModel.positionUpdateJob?.cancel()
            }

            else -> {
                // STATE_IDLE
                viewModel.positionUpdateJob?.cancel()
            }
        }

        // Runs after every branch, so isPlaying ends true only for READY with playWhenReady set;
        // BUFFERING, ENDED and IDLE all leave it false.
        viewModel._isPlaying.value =
            playbackState == Player.STATE_READY && viewModel.player.playWhenReady
    }

    override fun onTracksChanged(tracks: Tracks) {
        // Rebuilds the quality list from player.currentTracks on every change, starting with the
        // automatic entry whose bitrate is 0.
        val qualities = buildList {
            add(VideoQuality(resolution = "Авто", bitrate = 0))
            for (group in viewModel.player.currentTracks.groups) {
                if (group.type == C.TRACK_TYPE_VIDEO) {
                    for (i in 0 until group.length) {
                        val format = group.getTrackFormat(i)
                        if (format.width > 0 && format.height > 0) {
                            add(
                                VideoQuality(
                                    resolution = "${format.width}x${format.height}",
                                    bitrate = format.bitrate
                                )
                            )
                        }
                    }
                }
            }
        }
        // Highest bitrate first; bitrates 0, 800000 and 2500000 come out as 2500000, 800000, 0.
        viewModel._availableQualities.value = qualities.sortedByDescending { it.bitrate }

        // A previous choice survives when its resolution is still listed; otherwise it resets to
        // qualities.first(), the head of the unsorted list, which is always the automatic entry.
        if (viewModel._currentQuality.value == null
            || viewModel._availableQualities.value.none { it.resolution == viewModel._currentQuality.value?.resolution }
        ) {
            viewModel._currentQuality.value = qualities.first()
        }

        // The "off" entry always comes first, followed by one entry per track in each text group.
        viewModel._availableSubtitles.value = buildList {
            add(SubtitleReceived("off", "Отключить субтитры", ""))
            for (group in viewModel.player.currentTracks.groups) {
                if (group.type == C.TRACK_TYPE_TEXT) {
                    for (i in 0 until group.length) {
                        val format = group.getTrackFormat(i)
                        val language = format.language ?: "unknown"
                        val name = format.label ?: language
                        // i counts within its group, so ids restart at 0 in every text group.
                        val id = "$language-$i"

                        add(
                            SubtitleReceived(
                                id = id,
                                name = name,
                                language = language
                            )
                        )
                    }
                }
            }
        }

        // The first selected text format is matched back to its list entry through the same
        // language and label fallbacks used above; with nothing selected, the "off" entry is
        // chosen.
        viewModel._currentSubtitle.value =
            viewModel.player.currentTracks.groups
                .filter { it.type == C.TRACK_TYPE_TEXT }
                .flatMap { group ->
                    (0 until group.length).filter { group.isTrackSelected(it) }
                        .map { group.getTrackFormat(it) }
                }
                .firstOrNull()
                .let { selectedFormat ->
                    if (selectedFormat != null) {
                        viewModel._availableSubtitles.value.find { subtitle ->
                            subtitle.language == (selectedFormat.language ?: "unknown") &&
                                    subtitle.name == (selectedFormat.label ?: selectedFormat.language ?: "unknown")
                        }
                    } else {
                        viewModel._availableSubtitles.value.first()
                    }
                }

        // Checks the callback's tracks for any selected text group; if none, the selection is
        // forced to the "off" entry.
        if (!tracks.groups.any {
                it.type == C.TRACK_TYPE_TEXT && it.isSelected
            }
        ) {
            viewModel._currentSubtitle.value =
                viewModel._availableSubtitles.value.find { it.id == "off" }
        }

        // Audio tracks get no "off" entry, so this list is empty when the current tracks hold no
        // audio group.
        viewModel._availableAudioTracks.value = buildList {
            for (group in viewModel.player.currentTracks.groups) {
                if (group.type == C.TRACK_TYPE_AUDIO) {
                    for (i in 0 until group.length) {
                        val format = group.getTrackFormat(i)
                        val language = format.language ?: "unknown"
                        val name = format.label ?: language
                        val id = "$language-$i"

                        add(
                            AudioTrackReceived(
                                id = id,
                                name = name,
                                language = language
                            )
                        )
                    }
                }
            }
        }

        // The first selected audio format is matched by language and label; without a match the
        // first listed track is used, or null when the list is empty.
        viewModel._currentAudioTrack.value =
            viewModel.player.currentTracks.groups
                .filter { it.type == C.TRACK_TYPE_AUDIO }
                .flatMap { group ->
                    (0 until group.length).filter { group.isTrackSelected(it) }
                        .map { group.getTrackFormat(it) }
                }
                .firstOrNull()
                ?.let { selectedFormat ->
                    viewModel._availableAudioTracks.value.find { audio ->
                        audio.language == selectedFormat.language &&
                                audio.name == (selectedFormat.label ?: selectedFormat.language)
                    }
                } ?: viewModel._availableAudioTracks.value.firstOrNull()
    }
}
