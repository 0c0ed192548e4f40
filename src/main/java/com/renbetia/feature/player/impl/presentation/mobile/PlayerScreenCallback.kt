/*
 * One Function1 type serves many player screen callbacks, each picked by the [kind] given at
 * construction and each casting its argument to the type that branch expects. Event branches
 * forward a UI selection to [viewModel] as a PlayerAction and return Unit. Reducer branches 6
 * through 16 take a PlayerState and return an updated copy filled from the player or view model,
 * so the caller must pass a state and use the result. The remaining branches act directly on the
 * player, the interruption recovery helper or the video output probe. Passing the wrong argument
 * type for a branch throws ClassCastException.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import android.annotation.SuppressLint
import android.media.AudioDeviceInfo
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.renbetia.core.domain.util.DataError
import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.common.model.AudioTrackReceived
import com.renbetia.feature.player.impl.presentation.common.model.ResizeModeOption
import com.renbetia.feature.player.impl.presentation.common.model.SubtitleReceived
import com.renbetia.feature.player.impl.presentation.common.model.VideoQuality

/* compiled from: PlayerScreen.kt */
// Player screen callbacks and state reducers bound to [viewModel], selected by [kind].
@SuppressLint("UnsafeOptInUsageError")
class PlayerScreenCallback(
    private val viewModel: PlayerViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val viewModel = this.viewModel
        when (kind) {
            0 -> {
                val seekStep = obj as Int
                viewModel.setEvent(PlayerAction.OnSeekStepSelected(seekStep))
            }
            1 -> {
                val likes = obj as ContentLikes
                // Likes are written straight into state with setState and a copy, not sent as an
                // event.
                viewModel.setState { copy(likes = likes) }
            }
            2 -> {
                val error = obj as DataError
                // Only network errors reach onError; every other DataError is dropped here.
                if (error is DataError.Network) {
                    viewModel.onError(error)
                }
            }
            3 -> {
                obj as String
                // The argument only has to be a String; its content is ignored, and playback is
                // allowed to start as soon as the player is ready.
                viewModel.player.playWhenReady = true
            }
            4 -> {
                viewModel.logRecovery(obj as String)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val devices = obj as List<AudioDeviceInfo>
                val interruptionRecovery = viewModel.interruptionRecovery
                // Any HDMI, HDMI ARC or HDMI eARC device in the list counts as HDMI output being
                // present.
                val hdmiConnected = devices.any { info ->
                    val type = info.type
                    type == AudioDeviceInfo.TYPE_HDMI || type == AudioDeviceInfo.TYPE_HDMI_ARC || type == AudioDeviceInfo.TYPE_HDMI_EARC
                }
                val log = interruptionRecovery.log
                val noisyPausedAtMs = interruptionRecovery.noisyPausedAtMs
                // This only acts when a noisy pause was recorded and HDMI is present; the
                // timestamp is cleared before deciding, so one noisy pause leads to at most one
                // resume attempt.
                if (noisyPausedAtMs != null && hdmiConnected) {
                    val elapsed = interruptionRecovery.clock() - noisyPausedAtMs
                    interruptionRecovery.noisyPausedAtMs = null
                    // Example: a pause recorded at clock 1000 and HDMI back at 9000 gives 8000 ms,
                    // inside the 10000 ms window, so canAutoResume decides; back at 12000 it logs
                    // and stays paused.
                    if (elapsed > 10000L) {
                        log("HDMI output returned " + elapsed + "ms after the noisy pause: window expired, staying paused")
                    } else if (!interruptionRecovery.canAutoResume()) {
                        log("HDMI output returned after " + elapsed + "ms, but cannot resume now (background, no window focus, a call or a voice switch)")
                    } else {
                        log("HDMI output returned after " + elapsed + "ms -> play()")
                        interruptionRecovery.resume("HDMI output returned")
                    }
                }
            }
            6 -> {
                val state = obj as PlayerState
                // The current index must be in range of resizeModes; the AspectRatioFrameLayout
                // constant found there is mapped to a display name, with a fallback name for any
                // other value.
                val resizeMode = viewModel.resizeModes[state.currentResizeModeIndex]
                val resizeModeName = when (resizeMode) {
                    AspectRatioFrameLayout.RESIZE_MODE_FIT -> "Оптимальный"
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH -> "По ширине"
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> "По высоте"
                    AspectRatioFrameLayout.RESIZE_MODE_FILL -> "Заполнение"
                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> "Увеличение"
                    else -> "Неизвестно"
                }
                return state.copy(currentResizeModeName = resizeModeName)
            }
            7 -> {
                val state = obj as PlayerState
                // Cycles to the next resize mode and wraps around: with 5 modes, index 4 becomes
                // (4 + 1) % 5 = 0. An empty list makes the modulo throw ArithmeticException.
                return state.copy(currentResizeModeIndex = (state.currentResizeModeIndex + 1) % viewModel.resizeModes.size)
            }
            8 -> {
                val state = obj as PlayerState
                val player = viewModel.player
                // Offline, the number comes from the playlist entry's episodeIndex text, falling
                // back to the raw item index when the entry is missing or the text is not an
                // integer. Online, item index 2 shows episode 3, or 2 when the series has a zero
                // episode.
                val episode = if (viewModel.isOffline) {
                    state.playlist.getOrNull(player.currentMediaItemIndex)?.episodeIndex?.toIntOrNull()
                        ?: player.currentMediaItemIndex
                } else if (state.hasZeroEpisode) {
                    player.currentMediaItemIndex
                } else {
                    player.currentMediaItemIndex + 1
                }
                return state.copy(currentEpisodeNumber = episode)
            }
            9 -> {
                val state = obj as PlayerState
                // These reducers each copy one value read from the player at call time into state.
                return state.copy(isPlaying = viewModel.player.isPlaying)
            }
            10 -> {
                val state = obj as PlayerState
                return state.copy(currentPosition = viewModel.player.currentPosition)
            }
            11 -> {
                val state = obj as PlayerState
                // Media3 reports C.TIME_UNSET as the duration while it is still unknown, and that
                // value is stored as is.
                return state.copy(duration = viewModel.player.duration)
            }
            12 -> {
                val state = obj as PlayerState
                return state.copy(duration = viewModel.player.duration)
            }
            13 -> {
                val state = obj as PlayerState
                return state.copy(duration = viewModel.player.duration, isBuffering = false)
            }
            14 -> {
                val state = obj as PlayerState
                val playerValue = viewModel.playerValue
                // Film setup: the single HLS address becomes a one-item playlist, and movieId is
                // stored as a string.
                return state.copy(
                    lastWatchedPosition = playerValue.position,
                    movieAlphaId = playerValue.movieAlphaId,
                    movieId = playerValue.movieId.toString(),
                    playlistUriList = listOf(playerValue.movieHls),
                    title = playerValue.title,
                )
            }
            15 -> {
                val state = obj as PlayerState
                val playerValue = viewModel.playerValue
                val episodeChosenIndex = playerValue.seriesEpisodeChosenIndex
                // Series setup: currentEpisodeNumber starts as the chosen episode index and keeps
                // that value until the episode-number reducer recomputes it from the player.
                return state.copy(
                    contentType = playerValue.contentType,
                    lastWatchedPosition = playerValue.position,
                    seasonId = playerValue.seriesSeasonId,
                    seriesSeasonNumber = playerValue.seriesSeasonNumber,
                    episodeChosenIndex = episodeChosenIndex,
                    rgChosen = playerValue.seriesRgChosen,
                    currentEpisodeNumber = episodeChosenIndex,
                    title = playerValue.title,
                )
            }
            16 -> {
                return (obj as PlayerState).copy(currentPosition = viewModel.player.currentPosition)
            }
            17 -> {
                val scope = obj as LifecycleResumePauseEffectScope
                // The returned handle pauses the player both when the lifecycle pauses and when
                // the effect leaves composition.
                return scope.onPauseOrDispose {
                    viewModel.player.pause()
                }
            }
            18 -> {
                val playerView = obj as PlayerView
                // The player is detached from the view first; the probe's reference is then
                // cleared only when the view has no surface or the reference points at this view's
                // surface.
                playerView.player = null
                val videoOutputProbe = viewModel.videoOutputProbe
                val surfaceView = playerView.videoSurfaceView
                // Keep the probe's reference when it belongs to another surface
                if (surfaceView != null) {
                    val viewRef = videoOutputProbe.viewRef
                    // This is an identity check: a null reference, or one whose target is another
                    // object or already gone, is left untouched.
                    if (viewRef?.get() !== surfaceView) {
                        return Unit
                    }
                }
                videoOutputProbe.viewRef = null
            }
            19 -> {
                viewModel.setEvent(PlayerAction.OnSubtitleSelected(obj as SubtitleReceived))
            }
            20 -> {
                viewModel.setEvent(PlayerAction.OnSpeedSelected(obj as Float))
            }
            21 -> {
                // Maps the chosen option back to its position in availableResizeModes; an option
                // not in the list gives -1, and no event is sent.
                val index = viewModel.availableResizeModes.indexOf(obj as ResizeModeOption)
                if (index >= 0) {
                    viewModel.setEvent(PlayerAction.OnResizeModeSelected(index))
                }
            }
            22 -> {
                viewModel.setEvent(PlayerAction.OnAudioSelected(obj as AudioTrackReceived))
            }
            else -> {
                // Any kind not matched above is treated as a quality pick.
                viewModel.setEvent(PlayerAction.OnQualitySelected(obj as VideoQuality))
            }
        }
        return Unit
    }
}
