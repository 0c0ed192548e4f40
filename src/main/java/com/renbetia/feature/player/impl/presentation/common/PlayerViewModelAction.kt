/*
 * Runs one fixed action against a PlayerViewModel, chosen by classId, and works as a no-argument
 * lambda. Most branches send a PlayerAction through setEvent, and several restart playback through
 * retryPlayback. A few return data instead: the current likes, a flag for whether playback may
 * run, a content summary or a decoder version string. Branches that only cause effects return
 * Unit, so every branch yields a value for the Any? result. The branches read the model's state,
 * player, audio monitor and diagnostics directly, with no null checks here.
 */
package com.renbetia.feature.player.impl.presentation.common

import android.media.AudioManager
import androidx.media3.decoder.ffmpeg.FfmpegLibrary
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction
import com.renbetia.feature.player.impl.presentation.common.model.DialogType

@Suppress("MagicNumber", "DefaultLocale", "InjectDispatcher")
class PlayerViewModelAction(
    private val model: PlayerViewModel,
    private val classId: Byte,
) : () -> Any? {
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(): Any? {
        // Several ids share one behaviour: 0, 5, 6 and 7 all retry playback, and 8, 9, 10 and 12
        // all close the dialog. The event pairs 19 and 25, 20 and 27, and 21 and 26 also match, so
        // changing one of a pair does not change its twin.
        return when (classId) {
            0.toByte() -> {
                model.retryPlayback()
                // Unit is returned explicitly, so the branch's value does not depend on what
                // retryPlayback returns.
                Unit
            }
            1.toByte() -> {
                // Returns the likes held by currentState when invoke runs.
                model.currentState.likes
            }
            // The audio monitor's type is cast to AudioManager, so any other object there throws
            // ClassCastException. Any audio mode other than MODE_NORMAL makes the whole check
            // false, even when the other three conditions hold.
            2.toByte() -> {
                // Playback may proceed only while visible, focused, not switching release groups and not in a call
                model.isInForeground && model.isWindowFocused && !model.currentState.isReleaseGroupSwitching &&
                    (model.audioOutputMonitor.type as AudioManager).mode == AudioManager.MODE_NORMAL
            }
            3.toByte() -> {
                // Unlike most branches, this one returns the value produced by contentSummary.
                model.contentSummary()
            }
            // If FfmpegLibrary.getVersion returns null, the literal "unavailable" takes its place,
            // so the string always carries both the swcodec and ffmpeg keys.
            4.toByte() -> {
                "swcodec=${model.deviceDiagnostics.swCodecModuleVersion}, ffmpeg=${FfmpegLibrary.getVersion() ?: "unavailable"}"
            }
            5.toByte() -> {
                model.retryPlayback()
                Unit
            }
            6.toByte() -> {
                model.retryPlayback()
                Unit
            }
            7.toByte() -> {
                model.retryPlayback()
                Unit
            }
            8.toByte() -> {
                model.setEvent(event = PlayerAction.ChangeDialogType(dialogType = DialogType.NONE))
                Unit
            }
            9.toByte() -> {
                model.setEvent(event = PlayerAction.ChangeDialogType(dialogType = DialogType.NONE))
                Unit
            }
            10.toByte() -> {
                model.setEvent(event = PlayerAction.ChangeDialogType(dialogType = DialogType.NONE))
                Unit
            }
            11.toByte() -> {
                // Clearing playWhenReady first pauses playback before the bug report dialog opens
                // over it.
                model.player.playWhenReady = false
                model.setEvent(event = PlayerAction.ChangeDialogType(dialogType = DialogType.BUG_REPORT))
                Unit
            }
            12.toByte() -> {
                model.setEvent(event = PlayerAction.ChangeDialogType(dialogType = DialogType.NONE))
                Unit
            }
            13.toByte() -> {
                model.setEvent(event = PlayerAction.OnSwipeZonesReset)
                Unit
            }
            14.toByte() -> {
                model.setEvent(event = PlayerAction.ChangeDialogType(dialogType = DialogType.SWIPE_SETTINGS))
                Unit
            }
            15.toByte() -> {
                model.setEvent(event = PlayerAction.ChangeDialogType(dialogType = DialogType.MENU))
                Unit
            }
            16.toByte() -> {
                model.setEvent(event = PlayerAction.OnVoiceChangeDismiss)
                Unit
            }
            17.toByte() -> {
                model.setEvent(event = PlayerAction.OnVoiceChangeExit)
                Unit
            }
            18.toByte() -> {
                model.setEvent(event = PlayerAction.OnPlayFromBeginningClicked)
                Unit
            }
            19.toByte() -> {
                model.setEvent(event = PlayerAction.OnPlayClicked)
                Unit
            }
            20.toByte() -> {
                model.setEvent(event = PlayerAction.OnNextEpisodeClicked)
                Unit
            }
            21.toByte() -> {
                model.setEvent(event = PlayerAction.OnPreviousEpisodeClicked)
                Unit
            }
            22.toByte() -> {
                model.setEvent(event = PlayerAction.OnExitClicked)
                Unit
            }
            23.toByte() -> {
                model.setEvent(event = PlayerAction.OnLockClicked)
                Unit
            }
            24.toByte() -> {
                model.setEvent(event = PlayerAction.OnMoreMenuClicked)
                Unit
            }
            25.toByte() -> {
                model.setEvent(event = PlayerAction.OnPlayClicked)
                Unit
            }
            26.toByte() -> {
                model.setEvent(event = PlayerAction.OnPreviousEpisodeClicked)
                Unit
            }
            27.toByte() -> {
                model.setEvent(event = PlayerAction.OnNextEpisodeClicked)
                Unit
            }
            28.toByte() -> {
                model.setEvent(event = PlayerAction.OnPlaybackSpeedClicked)
                Unit
            }
            else -> {
                model.setEvent(event = PlayerAction.ChangeDialogType(dialogType = DialogType.RESIZE_MODE))
                Unit
            }
        }
    }
}
