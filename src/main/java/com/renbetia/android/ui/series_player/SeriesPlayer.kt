/*
 * Renders a series episode player as one composable that joins a view-model-owned player to a
 * PlayerView, touch gestures, an overlay of top, center and bottom controls, and a set of dialogs.
 * Playback data flows one way: StateFlows on the view model are collected with the lifecycle and
 * handed down, while user actions call view-model methods such as playOrPause or selectQuality.
 * Local Compose state holds only UI concerns: volume and brightness levels with their indicators,
 * the open dialog, the isFlagSet flag that turns off tap and drag handling, and whether
 * picture-in-picture is being entered. A lifecycle observer reads that PiP flag to decide whether
 * to pause on ON_PAUSE and whether to call disposePipPlayer when the composable leaves.
 */
package com.renbetia.android.ui.series_player

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.widget.FrameLayout
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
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

/**
 * Takes the episode identity and display strings from the caller and gets everything else from the
 * injected SeriesPlayerViewModel; onBackPressed is only passed through to the top controls.
 */
@Composable
fun SeriesPlayer(
    seriesTitle: String,
    seriesPosterUrl: String,
    episodeId: Int,
    episodeName: String,
    lastPlayedTs: String,
    onBackPressed: () -> Unit,
    isYouTube: Boolean,
    viewModel: SeriesPlayerViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // A safe cast, so brightness changes and PiP requests quietly do nothing when the context is
    // not an Activity.
    val activity = context as? Activity
    val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // Kept as a Float so small drags add up between whole system volume steps; only the truncated
    // integer part is ever written to the AudioManager.
    var volume by remember { mutableFloatStateOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()) }

    var showVolumeIndicator by remember { mutableStateOf(false) }
    // An Android window with no brightness override reports a negative screenBrightness; the first
    // drag clamps that into 0..1. With no Activity the level starts at 0.5.
    var brightness by remember {
        mutableFloatStateOf(
            activity?.window?.attributes?.screenBrightness ?: 0.5f
        )
    }
    var showBrightnessIndicator by remember { mutableStateOf(false) }

    val configuration = LocalConfiguration.current
    // Only the initial value comes from here; the LaunchedEffect below keeps it in step with later
    // orientation changes.
    var isFullScreen by remember { mutableStateOf(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) }
    var lifecycleEvent by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    // A YouTube source starts with the VPN warning showing, which also holds back the
    // continue-watching dialog until it is dismissed.
    var isCheckingVpn by remember { mutableStateOf(isYouTube) }
    // rememberSaveable keeps this flag across activity recreation, which the PiP transition and
    // the lifecycle logic below depend on.
    var shouldEnterPipMode by rememberSaveable { mutableStateOf(false) }

    val player = viewModel.player

    // The callback keeps shouldEnterPipMode equal to the real PiP state, so the flag drops back to
    // false when the window leaves PiP.
    rememberIsInPipMode(player) { inPipMode -> shouldEnterPipMode = inPipMode }

    // Keyed on the Configuration object, so it reruns on each configuration change and recomputes
    // landscape as full screen.
    LaunchedEffect(configuration) {
        isFullScreen = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    var isAutoSwitchOn by remember { mutableStateOf(true) }

    val playbackState by viewModel.seriesWatchState.collectAsStateWithLifecycle()
    val isPlaying by viewModel.isPlaying.collectAsStateWithLifecycle()
    val currentPosition by viewModel.currentPosition.collectAsStateWithLifecycle()
    val duration by viewModel.duration.collectAsStateWithLifecycle()
    val isBuffering by viewModel.isBuffering.collectAsStateWithLifecycle()
    val currentEpisodeId by viewModel.currentEpisodeNumber.collectAsStateWithLifecycle()

    val owner = LocalLifecycleOwner.current
    val playerState = rememberVideoPlayerState(4)

    val availableQualities by viewModel.availableQualities.collectAsStateWithLifecycle()
    val currentQuality by viewModel.currentQuality.collectAsStateWithLifecycle()
    val availableSubtitles by viewModel.availableSubtitles.collectAsStateWithLifecycle()
    val currentSubtitle by viewModel.currentSubtitle.collectAsStateWithLifecycle()
    val availableAudioTracks by viewModel.availableAudioTracks.collectAsStateWithLifecycle()
    val currentAudioTrack by viewModel.currentAudioTrack.collectAsStateWithLifecycle()
    val currentPlaybackSpeed by viewModel.currentPlaybackSpeed.collectAsStateWithLifecycle()

    val currentResizeModeIndex by viewModel.currentResizeModeIndex.collectAsStateWithLifecycle()
    val currentResizeModeName by viewModel.currentResizeModeName.collectAsStateWithLifecycle()
    var showResizeModeText by remember { mutableStateOf(false) }

    // Read on every recomposition, so the continue dialog always shows the latest saved position
    // from seriesWatchState.
    val webPlaybackStartPosition = playbackState.lastWatchedTime

    val showContinueDialog by viewModel.showContinueDialog.collectAsStateWithLifecycle()
    // Holds at most one open dialog; each dialog's dismiss callback resets it to NONE.
    var showDialog by remember { mutableStateOf(DialogType.NONE) }

    val feedbackState = rememberVideoPlayerPulseState()
    var isFlagSet by remember { mutableStateOf(false) }
    var isPlayerItemLoopEnabled by remember { mutableStateOf(false) }
    var isContinueWatchingHided by remember { mutableStateOf(false) }

    val isAutoSwitchVolumeBrightnessEnable by viewModel
        .isAutoSwitchOn
        .collectAsStateWithLifecycle()

    val adjustVolumeBrightness by viewModel
        .adjustVolumeBrightness
        .collectAsStateWithLifecycle()

    val isPlayInCenter by viewModel
        .isPlayInCenter
        .collectAsStateWithLifecycle()

    // Recomputed only when the playlist or the current episode number changes
    val playlistIndexFor by remember(playbackState.playlist, currentEpisodeId) {
        // getOrNull yields null instead of throwing when currentEpisodeId is outside the playlist,
        // for example with an empty playlist, so the bottom controls must accept a null episode.
        derivedStateOf { playbackState.playlist.getOrNull(currentEpisodeId) }
    }

    // Keyed on Unit, so the player is set up once each time this composable enters composition;
    // the brightness lambda lets that setup write the local brightness state.
    LaunchedEffect(Unit) {
        initializePlayer(
            context = context,
            activity = activity,
            viewModel = viewModel,
            episodeUrl = seriesPosterUrl,
            fileName = seriesTitle,
            episodeName = episodeName,
            episodeId = episodeId,
            brightness = { brightness = it }
        )
    }

    // Mirrors the overlay's control visibility into isContinueWatchingHided, which the top
    // controls read.
    LaunchedEffect(playerState.controlsVisible) {
        isContinueWatchingHided = playerState.controlsVisible
    }

    // Rebuilds the player's media items whenever the list of playlist URIs changes, including its
    // first value.
    LaunchedEffect(playbackState.playlistUriList) {
        viewModel.createPlaylistMediaItems(playbackState)
    }

    // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a new
    // one.
    DisposableEffect(owner) {
        val observer =
            LifecycleEventObserver { _, event ->
                lifecycleEvent = event
                // shouldEnterPipMode is a delegated state, so this lambda reads its current value
                // at event time, not the value at registration.
                when (event) {
                    // Pausing is skipped while entering or in PiP, since the activity is paused
                    // but the video stays visible in the small window.
                    Lifecycle.Event.ON_PAUSE -> if (!shouldEnterPipMode) viewModel.player.pause()
                    // Playback resumes on ON_RESUME only while the view model's isAutoSwitchOn
                    // flow is true.
                    Lifecycle.Event.ON_RESUME -> if (viewModel.isAutoSwitchOn.value) viewModel.player.play()
                    else -> Unit
                }
            }
        owner.lifecycle.addObserver(observer)

        onDispose {
            owner.lifecycle.removeObserver(observer)
            // The player is handed to disposePipPlayer only when not in PiP, so it survives the
            // composition change that a PiP transition can cause.
            if (!shouldEnterPipMode) {
                viewModel.disposePipPlayer()
            }
        }
    }

    // Gesture layers are keyed on the flags they read, so the detectors restart with fresh values
    // when isFlagSet or adjustVolumeBrightness changes.
    Box(Modifier
        .pointerInput(isFlagSet) {
            detectTapGestures(
                onTap = { if (!isFlagSet) playerState.toggleControls() },
                onDoubleTap = { offset ->
                    if (!isFlagSet) {
                        // size is the Box's pixel size and the division is integer: on a
                        // 1080-pixel-wide player, a double tap at x = 600 seeks with ffw10 and one
                        // at x = 400 with rev10.
                        val isForward = offset.x > size.width / 2
                        if (isForward) viewModel.ffw10() else viewModel.rev10()
                        // Triggers the pulse animation shown by PlayerCenterControls, with the
                        // direction matching the seek.
                        feedbackState.pulse(isForward)
                    }
                },
            )
        }
        .pointerInput(adjustVolumeBrightness, isFlagSet) {
            // Returning early installs no drag detector at all; the keys above bring it back once
            // the setting is on and isFlagSet is false.
            if (!adjustVolumeBrightness || isFlagSet) return@pointerInput
            // Right half of the player changes the volume, left half the brightness
            detectVerticalDragGestures(
                onDragEnd = {
                    showVolumeIndicator = false
                    showBrightnessIndicator = false
                },
                onVerticalDrag = { change, dragAmount ->
                    if (change.position.x > size.width / 2) {
                        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        // Dragging up gives a negative dragAmount and raises the level; a
                        // full-height drag spans the whole range. With max 15 on a 1000-pixel
                        // player, a 100-pixel upward drag adds 1.5.
                        volume = (volume - dragAmount / size.height * maxVolume).coerceIn(0f, maxVolume.toFloat())
                        // Flag 0 asks for no system volume panel, so VolumeIndicator is the only
                        // feedback.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume.toInt(), 0)
                        showVolumeIndicator = true
                    } else {
                        // Same scale as volume over 0..1: a 200-pixel upward drag on a 1000-pixel
                        // player adds 0.2 to the window brightness.
                        brightness = (brightness - dragAmount / size.height).coerceIn(0f, 1f)
                        activity?.window?.let { window ->
                            window.attributes = window.attributes.apply { screenBrightness = brightness }
                        }
                        showBrightnessIndicator = true
                    }
                },
            )
        }
        .focusable()
    ) {
        // The factory runs once, so resizeMode is applied again in update to follow later changes
        // to currentResizeModeIndex.
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    // Media3's built-in controller and its auto-show are turned off so that only
                    // VideoPlayerOverlay draws controls.
                    useController = false
                    resizeMode = currentResizeModeIndex
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    background = null
                    controllerAutoShow = false
                    player = viewModel.player
                }
            },
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    if (shouldEnterPipMode) {
                        // While in PiP, each layout pass sends the player's window bounds to the
                        // view model for the PiP parameters.
                        viewModel.updatePipParams(context, coordinates.boundsInWindow())
                    }
                }
                .fillMaxSize(),
            update = { playerView ->
                playerView.resizeMode = currentResizeModeIndex
            },
        )

        // The three control slots share playerState, so a tap's toggleControls shows or hides them
        // together; isFlagSet is passed to each part and to the overlay.
        VideoPlayerOverlay(
            state = playerState,
            topControls = {
                SeriesTopControls(
                    state = playerState,
                    onBackPressed = onBackPressed,
                    isPlaying = isPlaying,
                    isContinueWatchingHided = isContinueWatchingHided,
                    isFlagSet = isFlagSet,
                    onFlagSetChange = { isFlagSet = it },
                    onEnterPip = {
                        shouldEnterPipMode = true
                        viewModel.requestEnterPipMode(context, activity)
                    },
                    isPlayerItemLoopEnabled = isPlayerItemLoopEnabled,
                    onPlayerItemLoopChange = { isPlayerItemLoopEnabled = it },
                    viewModel = viewModel,
                    isAutoSwitchOn = isAutoSwitchVolumeBrightnessEnable,
                    adjustVolumeBrightness = adjustVolumeBrightness,
                    isPlayInCenter = isPlayInCenter,
                    onShowDialog = { showDialog = it },
                )
            },
            centerControls = {
                PlayerCenterControls(
                    pulseState = feedbackState,
                    state = playerState,
                    isBuffering = isBuffering,
                    isFlagSet = isFlagSet,
                    isPlayInCenter = isPlayInCenter,
                    isPlaying = isPlaying,
                    onPlayPause = viewModel::playOrPause,
                )
            },
            bottomControls = {
                SeriesBottomControls(
                    isFlagSet = isFlagSet,
                    title = lastPlayedTs,
                    isFullScreen = isFullScreen,
                    watchState = playbackState,
                    currentEpisode = playlistIndexFor,
                    currentEpisodeNumber = currentEpisodeId,
                    state = playerState,
                    isPlaying = isPlaying,
                    viewModel = viewModel,
                    duration = duration,
                    currentPosition = currentPosition,
                    isPlayInCenter = isPlayInCenter,
                    onShowDialog = { showDialog = it },
                    onResizeModeChanged = { showResizeModeText = true },
                )
            },
            isFlagSet = isFlagSet,
        )

        // The maximum is read on each recomposition so the indicator can scale the Float volume
        // against the stream's current range.
        if (showVolumeIndicator) VolumeIndicator(
            volume, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        )
        if (showBrightnessIndicator) BrightnessIndicator(brightness)

        if (showResizeModeText) {
            // Keyed on the mode name, so picking another resize mode while the label is showing
            // restarts the 1.5-second timer; leaving this branch cancels it.
            LaunchedEffect(currentResizeModeName) {
                delay(1500)
                showResizeModeText = false
            }
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Surface(
                    modifier = Modifier.padding(16.dp),
                    shape = MaterialTheme.shapes.medium,
                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.3f),
                    contentColor = MaterialTheme.colorScheme.onSurface
                ) {
                    Text(
                        text = currentResizeModeName,
                        modifier = Modifier.padding(8.dp),
                        fontSize = 12.sp, fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        // Exactly one selection dialog is shown at a time; selections go straight to the view
        // model, and only the dismiss callbacks close the dialog.
        when (showDialog) {
            DialogType.NONE -> Unit
            DialogType.VIDEO_QUALITY -> QualitySelectionDialog(qualities = availableQualities, currentQuality = currentQuality, onQualitySelected = { viewModel.selectQuality(it) }, onDismiss = { showDialog = DialogType.NONE })
            DialogType.SUBTITLE -> SubtitleSelectionDialog(availableSubtitles = availableSubtitles, currentSubtitle = currentSubtitle, onSubtitleSelected = { viewModel.selectSubtitle(it) }, onDismiss = { showDialog = DialogType.NONE })
            DialogType.AUDIO_TRACK -> AudioTrackSelectionDialog(availableAudioTracks = availableAudioTracks, currentAudioTrack = currentAudioTrack, onAudioTrackSelected = { viewModel.selectAudioTrack(it) }, onDismiss = { showDialog = DialogType.NONE })
            DialogType.BUG_REPORT -> {
                BugReportDialog(isYouTube, viewModel::postSeriesBugReport) { showDialog = DialogType.NONE }
            }
            DialogType.PLAYBACK_SPEED -> PlaybackSpeedDialog(viewModel.availablePlaybackSpeeds, currentPlaybackSpeed, onSpeedSelected = { viewModel.setPlaybackSpeed(it) }, onDismiss = { showDialog = DialogType.NONE })
            else -> Unit
        }

        // The VPN warning takes precedence; the continue-watching dialog is shown only after it is
        // dismissed and while the view model's showContinueDialog is true.
        if (isCheckingVpn) {
            VpnWarningDialog { isCheckingVpn = false }
        } else if (showContinueDialog) {
            // Both buttons receive the saved position so the confirm choice can resume from
            // lastWatchedTime; tapping outside goes through dismissContinueDialog.
            AlertDialog(
                onDismissRequest = { viewModel.dismissContinueDialog() },
                confirmButton = { ContinueButton(viewModel, webPlaybackStartPosition) },
                dismissButton = { ContinueDismissButton(viewModel) },
                text = { ContinueText(webPlaybackStartPosition) },
                containerColor = Color(0xFF1E2124),
                textContentColor = Color.White,
            )
        }
    }
}
