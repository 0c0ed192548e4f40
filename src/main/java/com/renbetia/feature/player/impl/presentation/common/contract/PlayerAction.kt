/*
 * Lists the intents the player screen sends to its view model through setEvent. They cover
 * lifecycle and focus changes, seeks, menu and dialog choices, track and quality selection,
 * settings and swipe-zone edits, bug reports and votes. Intents without arguments are data
 * objects, and those that carry a choice are data classes, so equal payloads compare equal. The
 * interface is sealed, so a when over it in the view model can be exhaustive, and a new action has
 * to be handled there.
 */
package com.renbetia.feature.player.impl.presentation.common.contract

import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.player.impl.presentation.common.model.AudioTrackReceived
import com.renbetia.feature.player.impl.presentation.common.model.DialogType
import com.renbetia.feature.player.impl.presentation.common.model.ReleaseGroup
import com.renbetia.feature.player.impl.presentation.common.model.SubtitleReceived
import com.renbetia.feature.player.impl.presentation.common.model.VideoQuality

/** What the player screen asks of [com.renbetia.feature.player.impl.presentation.common.PlayerViewModel]. */
sealed interface PlayerAction : UIAction {
    data object SaveState : PlayerAction
    data object OnFirstPlayStartConsumed : PlayerAction
    data object OnAppMovedToForeground : PlayerAction
    data object OnAppMovedToBackground : PlayerAction
    data object OnAppStopped : PlayerAction
    data object OnWindowFocusLost : PlayerAction
    data object OnWindowFocusGained : PlayerAction
    /**
     * A signed offset in seconds from the current position, unlike the absolute OnSeekTo.
     */
    data class OnSeekRelative(val offsetSeconds: Int) : PlayerAction
    /**
     * An absolute position in milliseconds; the seek bar sends fraction times duration, so 0.25 of
     * 120000 gives 30000.
     */
    data class OnSeekTo(val position: Long) : PlayerAction
    data object ShowResizeModeDialogState : PlayerAction
    data object HideResizeModeDialogState : PlayerAction
    data object ChangeOrientationLockedState : PlayerAction
    data object OnPlayClicked : PlayerAction
    data object OnExitClicked : PlayerAction
    data object OnLockClicked : PlayerAction
    data object OnPipClicked : PlayerAction
    data object OnMoreMenuClicked : PlayerAction
    data object OnNextEpisodeClicked : PlayerAction
    data object OnPreviousEpisodeClicked : PlayerAction
    data class OnEpisodeSelected(val playlistIndex: Int) : PlayerAction
    data object OnPlaybackSpeedClicked : PlayerAction
    data class OnSpeedSelected(val speed: Float) : PlayerAction
    data object OnResizeModeClicked : PlayerAction
    data class OnResizeModeSelected(val modeIndex: Int) : PlayerAction
    data object OnSubtitlesClicked : PlayerAction
    data object OnAudioClicked : PlayerAction
    data object OnQualityClicked : PlayerAction
    data class OnSubtitleSelected(val subtitle: SubtitleReceived) : PlayerAction
    data class OnAudioSelected(val audio: AudioTrackReceived) : PlayerAction
    data class OnQualitySelected(val quality: VideoQuality) : PlayerAction
    /**
     * The player view sends this only for a group listed in currentEpisodeAvailableRgs.
     */
    data class OnReleaseGroupSelected(val releaseGroup: ReleaseGroup) : PlayerAction
    data object OnVoiceChangeDismiss : PlayerAction
    data object OnVoiceChangeExit : PlayerAction
    data object OnPlayFromBeginningClicked : PlayerAction

    /** [position] in seconds, as the continue dialog shows it. */
    data class OnContinueClicked(val position: Int) : PlayerAction
    data class OnSeekStepSelected(val seconds: Int) : PlayerAction
    data class OnPlayerSettingsChanged(val key: String, val adjustment: Boolean) : PlayerAction
    data class OnSwipeZonesChanged(
        val brightnessZoneEnd: Float,
        val volumeZoneStart: Float,
        val seekCancelZoneStart: Float,
    ) : PlayerAction
    data object OnSwipeZonesReset : PlayerAction
    data class OnPostBugReportClicked(val userTextInput: String, val isVPN: Boolean) : PlayerAction
    data class ChangeDialogType(val dialogType: DialogType) : PlayerAction
    data class OnVoteClicked(val vote: LikeVote) : PlayerAction
}
