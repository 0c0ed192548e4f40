/*
 * Holds the player screen's immutable state for the MVI flow and builds read-only view values from
 * it when each instance is created: which selectors to show, the season/episode label, the current
 * episode's name and playlist position, and the episode panel rows. These values are set in body
 * initializers, so every `copy` with changed fields computes them again. Playlist position depends
 * on `hasZeroEpisode`: when it is true, episode numbers start at 0; otherwise they start at 1.
 */
package com.renbetia.feature.player.impl.presentation.common.contract

import androidx.media3.common.StreamKey
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.player.impl.domain.model.SeriesPlaylist
import com.renbetia.feature.player.impl.presentation.common.model.AudioTrackReceived
import com.renbetia.feature.player.impl.presentation.common.model.DialogType
import com.renbetia.feature.player.impl.presentation.common.model.EpisodePanelItem
import com.renbetia.feature.player.impl.presentation.common.model.EpisodePreviewInfo
import com.renbetia.feature.player.impl.presentation.common.model.ReleaseGroup
import com.renbetia.feature.player.impl.presentation.common.model.SubtitleReceived
import com.renbetia.feature.player.impl.presentation.common.model.VideoQuality
import com.renbetia.feature.player.impl.presentation.common.model.VoiceChangeInfo

data class PlayerState(
    val contentType: ContentType,
    val isPlaying: Boolean,
    val lastWatchedPosition: Int,
    val currentPosition: Long,
    val duration: Long,
    val isInterfaceLock: Boolean,
    val isOrientationLocked: Boolean,
    val shouldEnterPipMode: Boolean,

    val movieAlphaId: String,
    val movieId: String,
    val seasonId: Int,
    val seriesSeasonNumber: String,
    val episodeChosenIndex: Int,
    val rgChosen: String,
    val currentMediaId: Int,
    val playlistUriList: List<String>,
    val playlist: List<SeriesPlaylist>,
    val currentEpisodeNumber: Int,
    val hasZeroEpisode: Boolean,

    val episodePreviewsByIndex: Map<Int?, EpisodePreviewInfo>,
    val title: String,
    val descriptionText: String,

    val currentDialog: DialogType,
    val showResizeModeMessage: Boolean,

    val availableQualities: List<VideoQuality>,
    val currentQuality: VideoQuality?,

    val availableSubtitles: List<SubtitleReceived>,
    val currentSubtitle: SubtitleReceived?,
    val isOffSubtitleManuallyInstalled: Boolean,

    val availableAudioTracks: List<AudioTrackReceived>,
    val currentAudioTrack: AudioTrackReceived?,
    val availableReleaseGroups: List<ReleaseGroup>,
    val currentReleaseGroup: ReleaseGroup?,
    val episodeRgsByIndex: Map<Int, Set<ReleaseGroup>>,
    val currentEpisodeAvailableRgs: Set<String>,
    val isReleaseGroupSwitching: Boolean,
    val voiceChangeInfo: VoiceChangeInfo?,

    val currentResizeModeIndex: Int,
    val currentResizeModeName: String,
    val showContinueDialog: Boolean,
    val isBuffering: Boolean,
    val bufferedPercentage: Int,
    val bufferedProgress: Float,
    val isAutoSwitchOn: Boolean,
    val adjustVolume: Boolean,
    val adjustBrightness: Boolean,
    val isSeekBySwipeOn: Boolean,
    val seekStepSeconds: Int,
    val swipeBrightnessZoneEnd: Float,
    val swipeVolumeZoneStart: Float,
    val swipeSeekCancelZoneStart: Float,
    val isPlayInCenter: Boolean,
    val isEpisodeControlsInCenter: Boolean,
    val currentPlaybackSpeed: Float,
    val isFirstPlayStart: Boolean,
    val startedFromContinueDialog: Boolean,

    val isOfflineMode: Boolean,
    val offlineStreamKeysByUri: Map<String, List<StreamKey>>,

    val likes: ContentLikes?,
) : UIState {
    // A playlist with one entry, or none, disables the next and previous buttons.
    val isNextPreviousButtonsEnabled: Boolean = playlist.size > 1

    // The selector needs at least two subtitle entries; a single entry keeps it hidden.
    val isSubtitlesSelectorAvailable: Boolean = availableSubtitles.size > 1

    // Series switch voices through release groups (online only), other content through audio tracks
    val isAudioSelectorAvailable: Boolean = if (contentType == ContentType.Series) {
        // An offline series never gets the selector, however many release groups are listed.
        !isOfflineMode && availableReleaseGroups.size > 1
    } else {
        // A single track still enables the selector when any track carries a channel layout.
        availableAudioTracks.size > 1 || availableAudioTracks.any { it.channelLayout != null }
    }

    val isQualitySelectorAvailable: Boolean = availableQualities.size > 1

    // `padStart` pads with spaces, not zeros: season "1" and episode 5 give "S 1E 5", and episode
    // 12 gives "S 1E12". All other content types get an empty string.
    val tertiaryText: String = if (contentType == ContentType.Series)
        "S" + seriesSeasonNumber.padStart(2) + "E" +
                currentEpisodeNumber.toString().padStart(2)
    else ""

    val currentEpisodeName: String = playlist.getOrNull(
        if (hasZeroEpisode) {
            // With a zero episode, the episode number is also its list index, so episode 3 sits at
            // index 3.
            currentEpisodeNumber
        } else {
            // Without a zero episode, numbering starts at 1, so episode 3 sits at index 2. If the
            // index falls outside the playlist, `getOrNull` returns null and the name becomes "".
            currentEpisodeNumber - 1
        }
    )?.episodeName ?: ""

    // First looks for the entry whose `episodeIndex` parses to `currentEpisodeNumber`; entries
    // with non-numeric indexes never match. Only when none matches does it use the same arithmetic
    // as `currentEpisodeName`.
    val currentPlaylistIndex: Int = playlist.indexOfFirst { item ->
        item.episodeIndex.toIntOrNull() == currentEpisodeNumber
    }.takeIf { it >= 0 } ?: if (hasZeroEpisode) currentEpisodeNumber else currentEpisodeNumber - 1

    // Builds one panel item per playlist entry, in playlist order, and passes each entry's
    // position as `index`.
    val episodePanelItems: ArrayList<EpisodePanelItem> = playlist.mapIndexedTo(ArrayList(playlist.size)) { index, episode ->
        val preview = episodePreviewsByIndex[episode.episodeIndex.toIntOrNull()]
        // When no preview is found, `previewAlt` is null, `date` is "" and `isViewed` defaults to
        // 1.
        EpisodePanelItem(
            index,
            episode.episodeIndex,
            episode.episodeName,
            preview?.previewAlt,
            preview?.date ?: "",
            preview?.isViewed ?: 1,
        )
    }

}
