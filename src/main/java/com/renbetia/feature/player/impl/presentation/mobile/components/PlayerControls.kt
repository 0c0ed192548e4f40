/*
 * Builds the mobile player's controls in Compose: small stateless widgets (icon buttons, time
 * text, the progress pill, the seek indicator) and the top, centre and bottom rows that arrange
 * them. None of the rows holds player state. Each reads what it shows from its parameters or from
 * PlayerState, and reports taps either through plain callbacks or as PlayerAction values passed to
 * onAction. Both rows that take the lock honour it: the centre row drops its buttons and the
 * bottom row keeps only the lock button. The bottom row hides its episode buttons only when play
 * and the episode controls are both set for the centre. The centre row shows them whenever
 * onPrevious and onNext are passed, so callers must keep these choices in step or the buttons
 * appear twice or not at all.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PictureInPictureAlt
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.presentation.mobile.designsystem.PlayerEffects
import com.renbetia.feature.player.impl.presentation.common.SeekIndicatorText
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.common.model.DialogType
import com.renbetia.feature.player.impl.presentation.common.ui.controlsScrim
import com.renbetia.feature.player.impl.presentation.common.ui.formatTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** A white control icon; [contentDescription] names it for accessibility and tests. */
@Composable
fun VideoPlayerControlsIcon(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    IconButton(onClick = onClick, modifier = modifier.size(40.dp), enabled = enabled) {
        // A disabled button stays in place but its icon is drawn at 40% alpha; IconButton itself
        // ignores clicks while enabled is false.
        Icon(icon, contentDescription = contentDescription, tint = if (enabled) Color.White else Color.White.copy(alpha = 0.4f))
    }
}

/** A time of the player, milliseconds shown as minutes and seconds (hours when there are any). */
@Composable
fun TimeText(timeMs: Long, modifier: Modifier = Modifier) {
    // Negative times are clamped to zero before formatting, so -5000 ms shows the same as 0.
    Text(
        text = timeMs.milliseconds.coerceAtLeast(Duration.ZERO).formatTime(),
        color = Color.White,
        style = MaterialTheme.typography.bodyMedium,
        modifier = modifier,
    )
}

/** The played and buffered parts of the title as a thin pill (see [VideoPlayerControllerIndicatorLambda0]). */
@Composable
fun VideoPlayerProgressTrack(progress: Float, bufferedProgress: Float, modifier: Modifier) {
    // The Spacer has no content of its own. Everything is drawn behind it by the lambda object
    // built from both fractions, so its size comes entirely from modifier. Note that the lambda
    // takes bufferedProgress before progress.
    Spacer(modifier.drawBehind(VideoPlayerControllerIndicatorLambda0(bufferedProgress, progress)))
}

/** What a horizontal swipe seeks: "+ m:ss" on its side and the time it lands on. */
@Composable
fun SeekIndicator(seekAmount: Int, isForward: Boolean, position: Long) {
    // Both texts live in remembered state so that the effect can write them; they start empty, so
    // nothing shows until the effect has run.
    val sign = remember { mutableStateOf("") }
    val time = remember { mutableStateOf("") }
    // Keyed on all three inputs, so a change to any of them cancels the running effect and starts
    // a new one.
    LaunchedEffect(seekAmount, isForward, position) {
        // SeekIndicatorText is built from the inputs and the two state holders, then invoked with
        // the effect's coroutine scope; the texts shown are whatever it writes into sign and time.
        SeekIndicatorText(seekAmount, isForward, position, sign, time)(this)
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = sign.value,
                color = Color.White,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(time.value, color = Color.White, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** Seconds as minutes and seconds, e.g. 75 as "1:15". */
fun convertToMinSec(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)

/** The top row: back, the title and picture-in-picture. */
@Composable
fun PlayerTopControls(title: String, onBack: () -> Unit, onPip: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VideoPlayerControlsIcon(Icons.AutoMirrored.Filled.ArrowBack, "Back", onBack)
        // The title takes all the width left between the two icons and ellipsizes on one line, so
        // a long title never pushes the picture-in-picture button off the row.
        Text(
            text = title,
            color = Color.White,
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
        )
        VideoPlayerControlsIcon(Icons.Default.PictureInPictureAlt, "Picture in picture", onPip)
    }
}

/**
 * The centre: the seek pulse and, when play sits in the centre, play/pause, with the episode
 * buttons beside it when [onPrevious] and [onNext] are given. Nothing but the pulse while locked.
 */
@Composable
fun PlayerCenterControls(
    pulseState: VideoPlayerPulseState,
    isPlaying: Boolean,
    isLocked: Boolean,
    onPlayPause: () -> Unit,
    isBuffering: Boolean,
    isPlayInCenter: Boolean,
    onPrevious: (() -> Unit)?,
    onNext: (() -> Unit)?,
) {
    // The pulse is composed even while locked, so seek feedback still shows; only the episode
    // icons and the pulse's play button depend on the lock.
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (!isLocked && onPrevious != null) VideoPlayerControlsIcon(Icons.Default.SkipPrevious, "Previous episode", onPrevious)
        // The play button is asked for only when play belongs in the centre and the screen is
        // unlocked. isBuffering passes through unchanged, so the spinner can still show while
        // locked.
        VideoPlayerPulse(pulseState, isBuffering, isPlayInCenter && !isLocked, onPlayPause, isPlaying)
        if (!isLocked && onNext != null) VideoPlayerControlsIcon(Icons.Default.SkipNext, "Next episode", onNext)
    }
}

/**
 * The bottom: the times around the progress track (a tap or a drag on it seeks there), then the
 * lock, the episode buttons, the track, speed and resize dialogs and the settings. Locked, only the
 * lock shows.
 */
@Composable
fun PlayerBottomControls(
    state: PlayerState,
    isLandscape: Boolean,
    isSubtitlesSelectorAvailable: Boolean,
    isAudioSelectorAvailable: Boolean,
    isQualitySelectorAvailable: Boolean,
    onAction: (PlayerAction) -> Unit,
) {
    // controlsScrim gets a lambda that always returns 1f, plus the design-system fade height and
    // colours; landscape adds wider side padding (56 dp against 8 dp).
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .controlsScrim({ 1f }, PlayerEffects.controlsScrimFadeHeight.dp, PlayerEffects.controlsScrimTop, PlayerEffects.controlsScrimBottom)
            .padding(horizontal = if (isLandscape) 56.dp else 8.dp)
            .padding(bottom = 16.dp),
    ) {
        // While locked, the whole time-and-track row is left out, so neither a tap nor a drag can
        // seek.
        if (!state.isInterfaceLock) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Play/pause appears here only when it is not in the centre, so at most one copy
                // shows across the two rows.
                if (!state.isPlayInCenter) {
                    VideoPlayerControlsIcon(
                        if (state.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                        if (state.isPlaying) "Pause" else "Play",
                        { onAction(PlayerAction.OnPlayClicked) },
                    )
                }
                // A fixed 64 dp width keeps the start of the track from moving as the current
                // time's text changes length.
                TimeText(state.currentPosition, Modifier.width(64.dp))
                // Maps a pointer x within the track to a position. A zero duration or width sends
                // nothing, and an x outside the track is clamped to 0..1.
                val seekTo = { x: Float, width: Int ->
                    if (state.duration > 0 && width > 0) {
                        // For example, x = 150 on a track 300 px wide with a duration of 90 000 ms
                        // gives 0.5 × 90 000 and sends OnSeekTo(45000).
                        onAction(PlayerAction.OnSeekTo((x / width).coerceIn(0f, 1f).times(state.duration).toLong()))
                    }
                }
                // Progress is position over duration, clamped to 0..1, and 0 when the duration is
                // not positive, which avoids a division by zero. Buffered is the percentage over
                // 100 (40 gives 0.4) and is not clamped.
                VideoPlayerProgressTrack(
                    progress = if (state.duration > 0) (state.currentPosition.toFloat() / state.duration).coerceIn(0f, 1f) else 0f,
                    bufferedProgress = state.bufferedPercentage / 100f,
                    modifier = Modifier
                        .weight(1f)
                        .height(24.dp)
                        .padding(horizontal = 4.dp, vertical = 10.dp)
                        .pointerInput(state.duration) { detectTapGestures { seekTo(it.x, size.width) } }
                        .pointerInput(state.duration) {
                            // Both pointerInput blocks are keyed on duration, so they restart with
                            // a seekTo that sees the new duration. Here the drag's latest x is
                            // kept across callbacks and a single seek is sent on drag end. A
                            // cancelled drag never reaches onDragEnd and so does not seek.
                            var x = 0f
                            detectHorizontalDragGestures(
                                onDragStart = { x = it.x },
                                onDragEnd = { seekTo(x, size.width) },
                            ) { change, _ -> x = change.position.x }
                        },
                )
                TimeText(state.duration, Modifier.padding(start = 8.dp))
            }
        }
        // This row is always composed, so the lock button stays reachable while the interface is
        // locked.
        Row(verticalAlignment = Alignment.CenterVertically) {
            VideoPlayerControlsIcon(
                if (state.isInterfaceLock) Icons.Default.Lock else Icons.Default.LockOpen,
                if (state.isInterfaceLock) "Unlock" else "Lock",
                { onAction(PlayerAction.OnLockClicked) },
            )
            // return@Row leaves only this row's lambda, so when locked nothing after the lock
            // button is composed.
            if (state.isInterfaceLock) return@Row
            // For example, a series with isPlayInCenter true but isEpisodeControlsInCenter false
            // keeps its episode buttons here; films never show them in this row.
            if (state.contentType == ContentType.Series && !(state.isPlayInCenter && state.isEpisodeControlsInCenter)) {
                // Both episode buttons share one enabled flag from the state.
                VideoPlayerControlsIcon(Icons.Default.SkipPrevious, "Previous episode", { onAction(PlayerAction.OnPreviousEpisodeClicked) }, enabled = state.isNextPreviousButtonsEnabled)
                VideoPlayerControlsIcon(Icons.Default.SkipNext, "Next episode", { onAction(PlayerAction.OnNextEpisodeClicked) }, enabled = state.isNextPreviousButtonsEnabled)
            }
            // The weighted spacer pushes every following button to the end of the row.
            Spacer(Modifier.weight(1f))
            // Each selector shows only when the caller reports it as available; speed, resize and
            // settings always show.
            if (isSubtitlesSelectorAvailable) VideoPlayerControlsIcon(Icons.Default.ClosedCaption, "Subtitles", { onAction(PlayerAction.OnSubtitlesClicked) })
            if (isAudioSelectorAvailable) VideoPlayerControlsIcon(Icons.Default.Audiotrack, "Audio", { onAction(PlayerAction.OnAudioClicked) })
            if (isQualitySelectorAvailable) VideoPlayerControlsIcon(Icons.Default.HighQuality, "Quality", { onAction(PlayerAction.OnQualityClicked) })
            VideoPlayerControlsIcon(Icons.Default.Speed, "Speed", { onAction(PlayerAction.OnPlaybackSpeedClicked) })
            // Resize has no action of its own and instead asks for the RESIZE_MODE dialog.
            VideoPlayerControlsIcon(Icons.Default.AspectRatio, "Resize", { onAction(PlayerAction.ChangeDialogType(DialogType.RESIZE_MODE)) })
            VideoPlayerControlsIcon(Icons.Default.Settings, "Settings", { onAction(PlayerAction.OnMoreMenuClicked) })
        }
    }
}
