/*
 * Renders a movie player screen in Compose: a media3 PlayerView bound to the view model's player,
 * with overlay controls, drag gestures, settings dialogs and picture-in-picture parameters. The
 * view model owns the player and exposes playback, track, quality and dialog state as flows, which
 * are collected here; user actions call back into it. On first composition the player is
 * initialized with the movie's arguments and the starting brightness. The player is released when
 * the lifecycle effect is disposed. Local state tracks the lock, the volume and brightness
 * overlays, and the open settings dialog: a menu entry sets the dialog type, and each dialog's
 * dismiss sets it back to NONE.
 */
package com.renbetia.android.ui.movie_player

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.toRect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import com.google.android.gms.internal.mlkit_vision_common.AudioTrackSelectionDialog
import com.google.android.gms.internal.mlkit_vision_common.BrightnessIndicator
import com.google.android.gms.internal.mlkit_vision_common.BugReportDialog
import com.google.android.gms.internal.mlkit_vision_common.PlaybackSpeedDialog
import com.google.android.gms.internal.mlkit_vision_common.QualitySelectionDialog
import com.google.android.gms.internal.mlkit_vision_common.SubtitleSelectionDialog
import com.google.android.gms.internal.mlkit_vision_common.VideoPlayerOverlay
import com.google.android.gms.internal.mlkit_vision_common.VolumeIndicator
import com.google.android.gms.internal.mlkit_vision_common.VpnWarningDialog
import com.google.android.gms.internal.mlkit_vision_common.rememberIsInPipMode
import com.google.android.gms.internal.mlkit_vision_common.rememberVideoPlayerPulseState
import com.google.android.gms.internal.mlkit_vision_common.rememberVideoPlayerState
import com.renbetia.android.ui.movie_player.components.DialogType
import kotlinx.coroutines.delay

@OptIn(UnstableApi::class)
@Composable
fun MoviePlayer(
    movieId: String,
    title: String,
    episode: Int,
    sourceUrl: String,
    onBackClick: () -> Unit,
    isFullscreen: Boolean,
    subtitleUrl: String,
    model: MoviePlayerViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Null when the context is not an Activity; window brightness changes and picture-in-picture
    // parameters are then skipped.
    val activity = context as? Activity

    val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // Read from the system only on first composition, so later drags start from this stored float
    // rather than re-querying the stream volume.
    var volume by remember { mutableFloatStateOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()) }
    var showVolumeOverlay by remember { mutableStateOf(false) }
    // The 0.5 default is used when the context is not an Activity with a window. Otherwise the
    // window's current value is read as is; a negative one makes the first drag start from 0.5.
    var brightness by remember { mutableFloatStateOf(activity?.window?.attributes?.screenBrightness ?: 0.5f) }
    var showBrightnessOverlay by remember { mutableStateOf(false) }

    val configuration = LocalConfiguration.current
    var isLandscape by remember { mutableStateOf(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) }
    var willEndPipMode by remember { mutableStateOf(isFullscreen) }
    // Saveable, unlike the surrounding state, so it survives activity recreation; in this code it
    // is only ever set to true, from the rememberIsInPipMode callback.
    var shouldEnterPipMode by rememberSaveable { mutableStateOf(false) }

    // Keeps the activity's picture-in-picture parameters in sync with the player's bounds
    val pipModifier = Modifier.onGloballyPositioned { layoutCoordinates ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder is rebuilt on every layout pass of the player view, so the parameters
            // follow the latest bounds.
            val builder = PictureInPictureParams.Builder()
            if (shouldEnterPipMode) {
                // The source rect hint is set only once picture-in-picture has been armed; before
                // that, the parameters carry no hint.
                builder.setSourceRectHint(layoutCoordinates.boundsInWindow().toAndroidRectF().toRect())
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31 and above, auto-enter requires both the armed flag and a playing
                // player. isPlaying is read during the layout pass rather than observed, so the
                // flag reflects the player state at the most recent pass.
                builder.setAutoEnterEnabled(shouldEnterPipMode && model.player.isPlaying)
            }
            (context as? Activity)?.setPictureInPictureParams(builder.build())
        }
    }

    rememberIsInPipMode(model.player) { shouldEnterPipMode = true }
    LaunchedEffect(configuration) {
        // Re-evaluated whenever a new Configuration object arrives, for example after rotation,
        // since the remembered initial value would otherwise stay stale.
        isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    var controlsVisible by remember { mutableStateOf(true) }

    val willWatchState by model.movieWatchState.collectAsStateWithLifecycle()
    val isPlaying by model.isPlaying.collectAsStateWithLifecycle()
    val currentPosition by model.currentPosition.collectAsStateWithLifecycle()
    val totalDuration by model.duration.collectAsStateWithLifecycle()
    val isBuffering by model.isBuffering.collectAsStateWithLifecycle()
    var lifecycleEvent by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val videoPlayerState = rememberVideoPlayerState(4)

    val availableQualities by model.availableQualities.collectAsStateWithLifecycle()
    val currentQuality by model.currentQuality.collectAsStateWithLifecycle()
    val availableSubtitles by model.availableSubtitles.collectAsStateWithLifecycle()
    val currentSubtitle by model.currentSubtitle.collectAsStateWithLifecycle()
    val availableAudioTracks by model.availableAudioTracks.collectAsStateWithLifecycle()
    val currentAudioTrack by model.currentAudioTrack.collectAsStateWithLifecycle()
    val playbackSpeed by model.currentPlaybackSpeed.collectAsStateWithLifecycle()
    val resizeModeIndex by model.currentResizeModeIndex.collectAsStateWithLifecycle()
    val resizeModeName by model.currentResizeModeName.collectAsStateWithLifecycle()
    var showResizeModeInfo by remember { mutableStateOf(false) }

    val showContinueDialog by model.showContinueDialog.collectAsStateWithLifecycle()
    var showDialogType by remember { mutableStateOf(DialogType.NONE) }
    val state = rememberVideoPlayerPulseState()
    var isLocked by remember { mutableStateOf(false) }
    var showSettingsMenu by remember { mutableStateOf(false) }
    var isGesturesEnabled by remember { mutableStateOf(false) }

    val isVolume by model.adjustVolumeBrightness.collectAsStateWithLifecycle()
    val isCenter by model.isPlayInCenter.collectAsStateWithLifecycle()

    // Keyed on movieId, so the poster is fetched again only when a different movie is shown.
    LaunchedEffect(movieId) { model.fetchMovieScaledPosterPath(movieId) }
    // Mirrors the overlay's controls visibility, which gates the settings button in the top bar.
    LaunchedEffect(videoPlayerState.controlsVisible) { isGesturesEnabled = videoPlayerState.controlsVisible }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once while the composable stays in composition. The
        // brightness passed is the value captured at first composition.
        model.initializePlayer(context, activity, movieId, title, episode, sourceUrl, subtitleUrl, brightness)
    }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleEvent = event
            when (event) {
                // On pause, playback stops unless picture-in-picture is armed, which lets the
                // video keep playing in the small window.
                Lifecycle.Event.ON_PAUSE -> if (!shouldEnterPipMode) model.player.pause()
                Lifecycle.Event.ON_RESUME -> controlsVisible = true
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Releasing here also happens if the lifecycle owner changes, not only when the screen
            // leaves composition.
            model.releasePlayer()
        }
    }

    Box(
        modifier = Modifier
            .pointerInput(isLocked) { videoPlayerState.handle(model, state) }
            // Vertical drags change the volume on the right half and the brightness on the left half
            .pointerInput(isVolume, isLocked) {
                // Both values are keys, so the gesture block restarts when either changes;
                // returning early leaves no drag detector installed while gestures are off or the
                // screen is locked.
                if (!isVolume || isLocked) return@pointerInput
                detectVerticalDragGestures(
                    onDragEnd = {
                        showVolumeOverlay = false
                        showBrightnessOverlay = false
                    }
                ) { change, dragAmount ->
                    if (change.position.x > size.width / 2) {
                        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                        // An upward drag has a negative dragAmount and raises the volume. For
                        // example, with a 1000 px height and a maximum of 15, a drag of -100 px
                        // adds 1.5.
                        volume = (volume - dragAmount / size.height * maxVolume).coerceIn(0f, maxVolume)
                        // The float is truncated to a whole step for the system, but the float
                        // itself keeps the fraction, so small drags accumulate. Flag 0 requests no
                        // system volume UI.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume.toInt(), 0)
                        showVolumeOverlay = true
                    } else {
                        // A full-height drag spans the whole 0..1 range. For example, a -200 px
                        // drag on a 1000 px height adds 0.2.
                        brightness = ((if (brightness < 0f) 0.5f else brightness) - dragAmount / size.height).coerceIn(0f, 1f)
                        // The attributes object is modified and then reassigned, because the
                        // window applies changes only through the setter.
                        activity?.window?.let { window ->
                            window.attributes = window.attributes.apply { screenBrightness = brightness }
                        }
                        showBrightnessOverlay = true
                    }
                }
            }
            .focusable()
    ) {
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    player = model.player
                    useController = false
                    // The factory sets the initial mode once; the update block reapplies
                    // resizeModeIndex when it changes on recomposition.
                    resizeMode = resizeModeIndex
                }
            },
            modifier = pipModifier.fillMaxSize(),
            update = { it.resizeMode = resizeModeIndex }
        )
        VideoPlayerOverlay(
            state = videoPlayerState,
            topControls = {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                    Spacer(Modifier.weight(1f))
                    IconButton(onClick = { isLocked = !isLocked }) {
                        Icon(Icons.Filled.Lock, contentDescription = null)
                    }
                    // Settings are offered only when unlocked and while the overlay controls are
                    // visible.
                    if (!isLocked && isGesturesEnabled) {
                        Box {
                            IconButton(onClick = { showSettingsMenu = true }) {
                                Icon(Icons.Filled.Settings, contentDescription = null)
                            }
                            DropdownMenu(expanded = showSettingsMenu, onDismissRequest = { showSettingsMenu = false }) {
                                // One menu entry is created per DialogType except NONE, labelled
                                // with the enum name. Choosing an entry closes the menu and opens
                                // that dialog through the when block below.
                                DialogType.values().filter { it != DialogType.NONE }.forEach { type ->
                                    DropdownMenuItem(
                                        text = { Text(type.name) },
                                        onClick = {
                                            showSettingsMenu = false
                                            showDialogType = type
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            },
            centerControls = {
                if (isBuffering) {
                    // While buffering, the spinner replaces the centre play button even when
                    // isCenter is true.
                    CircularProgressIndicator()
                } else if (isCenter && !isLocked) {
                    // The play/pause toggle sits either here or in the bottom row, depending on
                    // isCenter, so only one of the two is shown.
                    IconButton(onClick = { if (isPlaying) model.player.pause() else model.player.play() }) {
                        Icon(Icons.Filled.PlayArrow, contentDescription = null)
                    }
                }
            },
            bottomControls = {
                if (!isLocked) {
                    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                        // onValueChange seeks on every slider movement, so dragging the thumb
                        // issues a continuous series of seeks.
                        Slider(
                            value = currentPosition.toFloat(),
                            onValueChange = { model.player.seekTo(it.toLong()) },
                            valueRange = 0f..maxOf(totalDuration.toFloat(), 1f)
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (!isCenter) {
                                IconButton(onClick = { if (isPlaying) model.player.pause() else model.player.play() }) {
                                    Icon(Icons.Filled.PlayArrow, contentDescription = null)
                                }
                            }
                            Spacer(Modifier.weight(1f))
                            // Cycling the resize mode also shows the hint below; its
                            // resizeModeName and resizeModeIndex update through the collected
                            // flows.
                            IconButton(onClick = {
                                model.nextResizeMode()
                                showResizeModeInfo = true
                            }) {
                                Icon(Icons.Filled.Refresh, contentDescription = null)
                            }
                        }
                    }
                }
            },
            isLocked = isLocked
        )
        if (showVolumeOverlay) {
            // The current float volume is shown against the stream's maximum, read fresh on each
            // composition.
            VolumeIndicator(volume, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        }
        if (showBrightnessOverlay) {
            BrightnessIndicator(brightness)
        }
        if (showResizeModeInfo) {
            // Hides the resize mode hint again after a short time
            LaunchedEffect(resizeModeName) {
                // Because the effect is keyed on resizeModeName, cycling to a new mode while the
                // hint is visible restarts the 2000 ms timer.
                delay(2000)
                showResizeModeInfo = false
            }
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Surface(
                    modifier = Modifier.padding(16.dp),
                    shape = MaterialTheme.shapes.medium,
                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.3f),
                    contentColor = MaterialTheme.colorScheme.onSurface,
                ) {
                    Text(resizeModeName)
                }
            }
        }

        // Each branch passes a selection callback into the view model and a dismiss callback that
        // resets the type to NONE; NONE and any other value render nothing.
        when (showDialogType) {
            DialogType.QUALITY -> QualitySelectionDialog(availableQualities, currentQuality, { model.updateQuality(it) }, { showDialogType = DialogType.NONE })
            DialogType.SUBTITLE -> SubtitleSelectionDialog(availableSubtitles, currentSubtitle, { model.updateSubtitle(it) }, { showDialogType = DialogType.NONE })
            DialogType.AUDIO -> AudioTrackSelectionDialog(availableAudioTracks, currentAudioTrack, { model.updateAudio(it) }, { showDialogType = DialogType.NONE })
            DialogType.PLAYBACK_SPEED -> PlaybackSpeedDialog(model.availablePlaybackSpeeds, playbackSpeed, { model.updateSpeed(it) }, { showDialogType = DialogType.NONE })
            // Receives isFullscreen and a reference to the view model's bug report poster instead
            // of a current selection.
            DialogType.BUG_REPORT -> BugReportDialog(isFullscreen, model::postMovieBugReport, { showDialogType = DialogType.NONE })
            else -> {}
        }

        // This dialog takes precedence: the continue-watching dialog can appear only after it has
        // been dismissed.
        if (willEndPipMode) { VpnWarningDialog({ willEndPipMode = false }) }
        else if (showContinueDialog) {
            // OK continues from the saved state for this episode, Cancel restarts from the
            // beginning, and dismissing outside the buttons calls dismissContinue.
            AlertDialog(
                onDismissRequest = { model.dismissContinue() },
                confirmButton = {
                    TextButton(onClick = { model.continueWatching(episode) }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { model.startFromBeginning() }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                text = { Text(willWatchState.toString()) },
                containerColor = Color(0xFF1E2124), textContentColor = Color.White
            )
        }
    }
}
