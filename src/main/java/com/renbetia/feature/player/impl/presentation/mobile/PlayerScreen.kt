/*
 * Builds the full-screen mobile video player: an AndroidView that hosts the model's ExoPlayer, a
 * Compose overlay of controls, three gesture layers (taps, vertical swipes, horizontal seek),
 * value indicators, and whichever dialog the state's currentDialog selects. Data flows one way:
 * PlayerViewModel exposes uiState and one-shot effects, and every user choice goes back to it as a
 * PlayerAction through setEvent. Local Compose state holds what only the screen owns, such as
 * control visibility, drag offsets, volume, brightness and the auto-PiP flag. Lifecycle and window
 * observers pause playback, report focus and foreground changes, and keep the hardware volume in
 * sync, while picture-in-picture parameters are rebuilt from the player view's bounds after
 * layout.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Rect
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.util.Rational
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.renbetia.android.R
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.presentation.common.ui.ObserveAsEffects
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerEffect
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction
import com.renbetia.feature.player.impl.presentation.common.model.DialogType
import com.renbetia.feature.player.impl.presentation.mobile.components.AudioTrackList
import com.renbetia.feature.player.impl.presentation.mobile.components.BrightnessIndicator
import com.renbetia.feature.player.impl.presentation.mobile.components.PlayerBottomControls
import com.renbetia.feature.player.impl.presentation.mobile.components.PlayerCenterControls
import com.renbetia.feature.player.impl.presentation.mobile.components.PlayerEpisodesPanel
import com.renbetia.feature.player.impl.presentation.mobile.components.PlayerTopControls
import com.renbetia.feature.player.impl.presentation.mobile.components.QualityList
import com.renbetia.feature.player.impl.presentation.mobile.components.ResizeModeList
import com.renbetia.feature.player.impl.presentation.mobile.components.SeekIndicator
import com.renbetia.feature.player.impl.presentation.mobile.components.SubtitleTrackList
import com.renbetia.feature.player.impl.presentation.mobile.components.TimeText
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerOverlay
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerPulse
import com.renbetia.feature.player.impl.presentation.mobile.components.VolumeIndicator
import com.renbetia.feature.player.impl.presentation.mobile.components.findActivity
import com.renbetia.feature.player.impl.presentation.mobile.components.pulse
import com.renbetia.feature.player.impl.presentation.mobile.components.rememberIsInPipMode
import com.renbetia.feature.player.impl.presentation.mobile.components.rememberVideoPlayerPulseState
import com.renbetia.feature.player.impl.presentation.mobile.components.rememberVideoPlayerState
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.BugReportDialog
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.ContinueWatchDialog
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.SeekStepDialog
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.SettingsDialog
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.SpeedSelectionContent
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.SwipeZonesDialog
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.TrackSelectionDialog
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.TrackSelectionTab
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.VoiceChangeDialog
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.VpnWarningDialog
import com.renbetia.feature.player.impl.presentation.mobile.model.SettingsItem

/**
 * Root of the mobile player. onBack runs on the model's OnExitClicked effect and onExit on its
 * Logout effect. isVpnActive only seeds the VPN warning and is passed to the bug report dialog.
 * The default model comes from Hilt, so the view model, and with it the player, is shared across
 * recompositions.
 */
@Composable
fun PlayerScreen(
    onBack: () -> Unit,
    onExit: () -> Unit,
    isVpnActive: Boolean,
    model: PlayerViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // A nullable cast. If the context is not an Activity, this is null: the orientation switch
    // then does nothing, and the ON_STOP check treats the screen as not in PiP. The calls that use
    // findActivity() do not go through this value.
    val activity = context as? Activity
    val lifecycleOwner = LocalLifecycleOwner.current
    val snackbarHostState = remember { SnackbarHostState() }
    val indicatorState = rememberVideoPlayerPulseState()
    // Holds _controlsVisible, which is read and written throughout this screen: by the system bar
    // effect, taps, the PiP button, the time text and the episodes panel.
    val forwardPlayerState = rememberVideoPlayerState(forwardPlayTimeMs = 0)
    // The State holder itself, not only its value, is passed to helper functions and observers so
    // that they read the latest state at call time instead of a snapshot taken when they were
    // built.
    val uiStateHolder = model.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder

    // System bars follow the visibility of the player controls
    LaunchedEffect(forwardPlayerState._controlsVisible) {
        // Keyed on _controlsVisible, so this runs once on entry and again on every toggle. The
        // system bars are shown exactly while the overlay controls are shown.
        val window = context.findActivity().window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (forwardPlayerState._controlsVisible) {
            controller.show(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    // Effects are one-shot navigation signals. Both are handed to the caller, and the screen does
    // no navigation itself.
    ObserveAsEffects(
        flow = model.effect,
    ) { effect ->
        when (effect) {
            PlayerEffect.OnExitClicked -> onBack()
            PlayerEffect.Logout -> onExit()
        }
    }
    // The AudioManager is remembered once per composition. The volume observer below fetches its
    // own manager on each change.
    val audioManager = remember {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    val volumeState = remember {
        // Seeded from the current STREAM_MUSIC level in device steps, not a fraction. For example,
        // 7 of a maximum of 15 is stored as 7f. The swipe gesture and the content observer both
        // write to this state.
        mutableFloatStateOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat())
    }
    var currentVolume by volumeState
    val volumeIndicatorState = remember { mutableStateOf(false) }
    val showVolumeIndicator by volumeIndicatorState
    val brightnessState = remember {
        // Reads the system-wide brightness setting once, when the state is first remembered. Later
        // changes made by the swipe gesture go only into this state, not back into Settings, as
        // far as this file shows.
        val initialBrightness = Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS
        ) / 255f   // 0.0 - 1.0
        mutableFloatStateOf(initialBrightness)
    }
    val currentBrightness by brightnessState
    val brightnessIndicatorState = remember { mutableStateOf(false) }
    val showBrightnessIndicator by brightnessIndicatorState
    val configuration = LocalConfiguration.current
    // Only the initial value comes from remember. The LaunchedEffect keyed on configuration keeps
    // it current after each orientation change.
    var isLandscape by remember { mutableStateOf(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) }
    // Remembered without a key, so the VPN warning is seeded once. A later change of isVpnActive
    // does not reopen it after the user has dismissed it.
    var showVpnDialog by remember { mutableStateOf(isVpnActive) }
    // Saveable, so the flag survives activity recreation. Three places set it: the isPlaying
    // effect makes it follow playback, the PiP button forces it on, and leaving PiP forces it off.
    val autoPipState = rememberSaveable { mutableStateOf(false) }
    var isAutoPip by autoPipState
    // Rebuilds the PiP parameters each time the player view is positioned. isAutoPip is read
    // through its delegate, so each call sees the current flag. When the flag is off or the video
    // size is still unknown, the builder gets no source hint and no aspect ratio, and it only
    // turns auto-enter off.
    val onVideoSizeChanged: (LayoutCoordinates) -> Unit = { playerLayoutCoordinates ->
        val player = model.player

        val builder = PictureInPictureParams.Builder()
        if (isAutoPip && player.videoSize != VideoSize.UNKNOWN) {
            // Get the view bounds and set it as the "sourceRectHint".
            val sourceRectHint = Rect()
            // Rounds the float bounds outward to whole pixels, so the hint always covers the whole
            // view.
            playerLayoutCoordinates.boundsInWindow().toAndroidRectF().roundOut(sourceRectHint)
            builder.setSourceRectHint(sourceRectHint)

            // For example, a 1920x1080 video gives 1920/1080, about 1.78, which lies inside the
            // accepted range and is passed through unchanged.
            val aspectRatio = Rational(player.videoSize.width, player.videoSize.height)
            // "Rational" no longer accepts any aspect ratio. It can only
            // be between 1/2.39(ish) and 2.39/1. Thus, we need to limit
            // it.
            val aspectRatioFloat = aspectRatio.toFloat()
            when {
                // The lower bound 0.41841 is about 1/2.39. For example, a 1080x2700 portrait video
                // gives 0.4 and is clamped to 41841/100000.
                aspectRatioFloat < 0.41841f -> builder.setAspectRatio(
                    Rational(
                        41841,
                        100_000
                    )
                )

                // For example, a 3000x1000 video gives 3.0, which is above 2.39, so the ratio is
                // clamped to 239000/100000, the widest ratio the platform accepts.
                aspectRatioFloat > 2.39f -> builder.setAspectRatio(
                    Rational(
                        239_000,
                        100_000
                    )
                )

                else -> builder.setAspectRatio(aspectRatio)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Auto-enter exists only on API 31 and newer. On older releases the flag is never
            // applied, and PiP is only entered through the explicit button.
            builder.setAutoEnterEnabled(isAutoPip)
        }
        try {
            context
                .findActivity()
                .setPictureInPictureParams(builder.build())
        } catch (e: Exception) {
            // Failures from setPictureInPictureParams are logged and swallowed, so a rejected
            // parameter set never breaks layout. The previous parameters stay in force.
            Log.w("PlayerScreen", "Failed to update picture-in-picture params", e)
        }
    }
    // Built once per composition and attached to the AndroidView below, so the callback gets that
    // view's coordinates, not the whole screen's.
    val playerModifier = Modifier.onGloballyPositioned(onVideoSizeChanged)

    // Обновляем при изменении ориентации
    LaunchedEffect(configuration) {
        isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    var visible by remember { mutableStateOf(true) }
    // Holds the horizontal distance accumulated since drag start, in pixels. The drag layer resets
    // it on every new drag.
    var seekDragOffset by remember { mutableFloatStateOf(0f) }
    // The signed seek derived from seekDragOffset. Positive means forward and negative means back.
    // The SeekIndicator reads it, and it is sent to the model only at drag end.
    var seekSeconds by remember { mutableIntStateOf(0) }
    var showTimeIndicator by remember { mutableStateOf(false) }
    // Kept as a State object so that the gesture helper can expand or collapse the panel. The
    // delegate on the next line serves this composable.
    val episodesPanelExpandedState = remember { mutableStateOf(false) }
    var isEpisodesPanelExpanded by episodesPanelExpandedState
    // Remembered here but used only by the vertical gesture helper, which keeps its own drag
    // progress for the episodes panel in it.
    val episodesPanelDrag = remember { mutableFloatStateOf(0f) }

    // Recomputed only when the playlist or the episode previews change. On other state updates the
    // earlier list is reused.
    val episodeItems = remember(uiState.playlist, uiState.episodePreviewsByIndex) {
        uiState.episodePanelItems
    }
    // The panel needs a series with at least two items. A single-episode series, or a film, never
    // shows it.
    val showEpisodesPanel =
        uiState.contentType == ContentType.Series && episodeItems.size > 1
    val isSubtitlesSelectorAvailable = uiState.isSubtitlesSelectorAvailable
    val isAudioSelectorAvailable = uiState.isAudioSelectorAvailable
    val isQualitySelectorAvailable = uiState.isQualitySelectorAvailable

    val player: ExoPlayer = model.player
    // The callback fires when PiP mode changes. Leaving PiP clears isAutoPip, so returning to full
    // screen does not re-arm auto-enter until playback state sets it again.
    val isInPipMode = rememberIsInPipMode(player) { inPip ->
        if (!inPip) {
            isAutoPip = false
        }
    }
    // Entering PiP or locking the interface collapses an expanded episodes panel. Otherwise the
    // panel would stay open while its controls are hidden or disabled.
    LaunchedEffect(isInPipMode, uiState.isInterfaceLock) {
        if (isInPipMode || uiState.isInterfaceLock) {
            isEpisodesPanelExpanded = false
        }
    }

    LaunchedEffect(uiState.isPlaying) {
        // Auto-enter follows playback: a paused video does not jump into PiP when the user leaves
        // the app. onVideoSizeChanged picks the flag up on the next layout.
        isAutoPip = uiState.isPlaying
    }

    DisposableEffect(lifecycleOwner) {
        // ON_STOP pauses playback unless the activity is in PiP, where the video must keep playing
        // in the small window. A null activity also counts as not in PiP.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP && activity?.isInPictureInPictureMode != true) {
                player.pause()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Leaving the screen hands brightness, orientation and the system bars back.
        PlayerScreenDisposeEffect(lifecycleOwner, observer, activity, context, null, autoPipState)
    }

    // Collected with snapshotFlow, which emits the current value first and then only on changes.
    // Repeated equal focus values therefore send no duplicate actions.
    val windowInfo = LocalWindowInfo.current
    LaunchedEffect(windowInfo) {
        snapshotFlow { windowInfo.isWindowFocused }.collect { focused ->
            model.setEvent(if (focused) PlayerAction.OnWindowFocusGained else PlayerAction.OnWindowFocusLost)
        }
    }

    // Keeps the volume value in sync with the hardware volume buttons
    DisposableEffect(context) {
        // The Handler on the main looper delivers onChange on the UI thread, where writing Compose
        // state is expected.
        val volumeObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Re-reads STREAM_MUSIC on every change under the observed URI, including
                // unrelated system settings, so the value is always taken from AudioManager rather
                // than from the notification.
                currentVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            }
        }
        // notifyForDescendants is true, so changes to any setting below Settings.System trigger
        // the observer. The onDispose below unregisters it, so it cannot outlive the screen.
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver)
        onDispose {
            context.contentResolver.unregisterContentObserver(volumeObserver)
        }
    }

    // Gestures and control toggles need no open dialog, no continue prompt and no voice change
    // prompt. DialogType.MAIN is not NONE either, so it also blocks them even though this screen
    // draws nothing for it.
    val shouldShowControls = uiState.currentDialog == DialogType.NONE &&
            !uiState.showContinueDialog &&
            uiState.voiceChangeInfo == null

    // True while a double-tap pulse animation runs. It shows the TimeText and is one of the tap
    // layer's restart keys.
    val pulseVisible = (indicatorState._type != VideoPlayerPulse.Type.NONE)

    // Start, pause and stop reach the model; a pause while a dialog is open sends no background.
    val isInForegroundState = remember { mutableStateOf(false) }
    // rememberUpdatedState lets the observer, which is created once per lifecycle owner, read the
    // current overlay flag without being recreated on every change.
    val hasOverlayState = rememberUpdatedState(!shouldShowControls)
    DisposableEffect(lifecycleOwner) {
        // Its own class rather than an inline lambda. It gets the model, the control state, the
        // foreground flag, the overlay flag and the state holder. A separate observer from the
        // pause-on-stop one above, registered on the same lifecycle.
        val observer = PlayerLifecycleObserver(model, forwardPlayerState, isInForegroundState, hasOverlayState, uiStateHolder)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Three pointerInput layers stack on the root box. Each restarts its gesture coroutine when
    // one of its keys changes, so the handlers see the current lock, panel and dialog flags.
    Box(
        modifier = Modifier
            .pointerInput(uiState.isInterfaceLock, isEpisodesPanelExpanded, shouldShowControls, pulseVisible) {
                // A single tap toggles the controls even when the interface is locked, but not
                // while the episodes panel is expanded. A double tap seeks only when unlocked and
                // no dialog is open.
                detectTapGestures(
                    onTap = {
                        if (shouldShowControls && !isEpisodesPanelExpanded) {
                            forwardPlayerState._controlsVisible = !forwardPlayerState._controlsVisible
                        }
                    },
                    onDoubleTap = { offset ->
                        if (shouldShowControls && !uiState.isInterfaceLock) {
                            // Splits at half the box width. On a 1080-pixel-wide box, a double tap
                            // at x = 400 seeks back and one at x = 700 seeks forward, each by
                            // seekStepSeconds.
                            if (offset.x < size.width / 2) {
                                indicatorState.pulse(VideoPlayerPulse.Type.BACK, uiState.seekStepSeconds)
                                model.setEvent(PlayerAction.OnSeekRelative(-uiState.seekStepSeconds))
                            } else {
                                indicatorState.pulse(VideoPlayerPulse.Type.FORWARD, uiState.seekStepSeconds)
                                model.setEvent(PlayerAction.OnSeekRelative(uiState.seekStepSeconds))
                            }
                        }
                    }
                )
            }
            .pointerInput(
                uiState.adjustVolume,
                uiState.adjustBrightness,
                uiState.isInterfaceLock,
                showEpisodesPanel,
                uiState.swipeBrightnessZoneEnd,
                uiState.swipeVolumeZoneStart,
                shouldShowControls,
                block = PlayerScreenVolumeBrightnessGesture(
                    showEpisodesPanel, shouldShowControls, uiStateHolder, episodesPanelDrag, forwardPlayerState,
                    volumeIndicatorState, brightnessIndicatorState, episodesPanelExpandedState, audioManager,
                    volumeState, activity, brightnessState,
                ),
            )
            .pointerInput(
                uiState.isSeekBySwipeOn,
                uiState.isInterfaceLock,
                uiState.swipeSeekCancelZoneStart,
                shouldShowControls
            ) {
                // The horizontal seek layer. Each move adds the drag delta, and the seek is sent
                // only on release. A cancel clears the indicator and seconds without seeking, and
                // onDragEnd also skips zero-second drags.
                detectHorizontalDragGestures(
                    onDragStart = {
                        seekDragOffset = 0f
                        seekSeconds = 0
                    },
                    onDragEnd = {
                        if (showTimeIndicator && seekSeconds != 0) {
                            model.setEvent(PlayerAction.OnSeekRelative(seekSeconds))
                        }
                        showTimeIndicator = false
                        seekSeconds = 0
                    },
                    onDragCancel = {
                        showTimeIndicator = false
                        seekSeconds = 0
                    },
                ) { change, dragAmount ->
                    if (!uiState.isSeekBySwipeOn || uiState.isInterfaceLock || !shouldShowControls) {
                        // A guard rather than a key-only check, because the setting may change in
                        // the middle of a drag. Moves then do nothing, and a drag with no
                        // indicator sends nothing at release.
                        return@detectHorizontalDragGestures
                    }
                    // Releasing the finger inside the cancel zone drops the seek
                    if (change.position.y / size.height >= uiState.swipeSeekCancelZoneStart) {
                        showTimeIndicator = false
                        return@detectHorizontalDragGestures
                    }
                    seekDragOffset += dragAmount
                    // Every 10 dp of horizontal drag is one second, truncated toward zero. For
                    // example, 250 dp to the right gives +25 s, 250 dp to the left gives -25 s,
                    // and 9 dp gives 0, which onDragEnd does not send.
                    seekSeconds = (seekDragOffset.toDp().value / 10f).toInt()
                    showTimeIndicator = true
                }
            }
            .focusable()
    ) {
        // --- Base player: ALWAYS visible ---
        AndroidView(
            factory = { ctx ->
                // The view is created with the model's player, the chosen resize mode and no
                // built-in controller; all controls come from the Compose overlay.
                (PlayerViewCallback(model, uiStateHolder, 0)(ctx) as PlayerView).apply {
                    // Set in the factory as well as in update, so the first frame already holds
                    // the screen on while playing.
                    keepScreenOn = uiState.isPlaying
                }
            },
            modifier = playerModifier.fillMaxSize(),
            onRelease = { view ->
                if (view.player === model.player) {
                    // Detaches only if this view still holds the model's player, so a release does
                    // not clear a player that another view has taken over. It also clears the
                    // model's probe reference to this view.
                    view.player = null
                    model.videoOutputProbe.viewRef = null
                }
            },
            update = { view ->
                view.keepScreenOn = uiState.isPlaying
                if (view.player == null) view.player = model.player
                PlayerViewCallback(model, uiStateHolder, 1)(view)
            }
        )

        // While a double-tap pulse runs and the controls are hidden, the current position shows at
        // the bottom as feedback for the seek.
        AnimatedVisibility(
            visible = pulseVisible && !forwardPlayerState._controlsVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            TimeText(uiState.currentPosition)
        }

        // The PiP button forces isAutoPip on and hides the controls before entering PiP with
        // default parameters. Locking the interface or expanding the panel disables the whole
        // overlay.
        VideoPlayerOverlay(
            state = forwardPlayerState,
            topControls = {
                PlayerTopControls(
                    title = uiState.title,
                    onBack = { model.setEvent(PlayerAction.OnExitClicked) },
                    onPip = {
                        isAutoPip = true
                        forwardPlayerState._controlsVisible = false
                        context.findActivity().enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                    },
                )
            },
            centerControls = {
                PlayerCenterControls(
                    pulseState = indicatorState,
                    isPlaying = uiState.isPlaying,
                    isLocked = uiState.isInterfaceLock || isEpisodesPanelExpanded,
                    onPlayPause = { model.setEvent(PlayerAction.OnPlayClicked) },
                    isBuffering = uiState.isBuffering,
                    isPlayInCenter = uiState.isPlayInCenter,
                    onPrevious = centerEpisodeAction(uiState, model, PlayerAction.OnPreviousEpisodeClicked),
                    onNext = centerEpisodeAction(uiState, model, PlayerAction.OnNextEpisodeClicked),
                )
            },
            bottomControls = {
                PlayerBottomControls(
                    state = uiState,
                    isLandscape = isLandscape,
                    isSubtitlesSelectorAvailable = isSubtitlesSelectorAvailable,
                    isAudioSelectorAvailable = isAudioSelectorAvailable,
                    isQualitySelectorAvailable = isQualitySelectorAvailable,
                    onAction = { model.setEvent(it) },
                )
            },
            isPulseVisible = pulseVisible,
            isEnabled = !uiState.isInterfaceLock && !isEpisodesPanelExpanded,
        )

        if (showEpisodesPanel && !isInPipMode) {
            // Hidden whenever the controls are hidden or the interface is locked, but still
            // composed, so its expanded state outlives a hide.
            PlayerEpisodesPanel(
                episodes = episodeItems,
                currentPlaylistIndex = uiState.currentPlaylistIndex,
                isVisible = forwardPlayerState._controlsVisible && !uiState.isInterfaceLock,
                expanded = isEpisodesPanelExpanded,
                onEpisodeClick = { index ->
                    isEpisodesPanelExpanded = false
                    model.setEvent(PlayerAction.OnEpisodeSelected(index))
                },
                onCollapse = { isEpisodesPanelExpanded = false },
                onExpand = { isEpisodesPanelExpanded = true },
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }

        if (showVolumeIndicator) {
            Box(Modifier.align(Alignment.Center)) {
                // The indicator gets raw device steps and the stream maximum, for example 7f of
                // 15f, not a fraction.
                VolumeIndicator(currentVolume, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat())
            }
        }

        if (showTimeIndicator) {
            // The second argument is the direction: true when seekSeconds is positive, so a
            // leftward drag shows a backward seek.
            SeekIndicator(seekSeconds, seekSeconds > 0, uiState.currentPosition)
        }

        if (showBrightnessIndicator) {
            Box(Modifier.align(Alignment.Center)) { BrightnessIndicator(currentBrightness = currentBrightness) }
        }

        // --- Dialogs / bottom sheets: ALWAYS visible (overlay) ---
        when (uiState.currentDialog) {
            // Not NONE, so with MAIN open shouldShowControls is false and the tap and swipe layers
            // ignore input, although nothing is drawn for it here.
            DialogType.NONE -> {}
            DialogType.MAIN -> {}
            // The five track and playback dialogs share one tabbed dialog. currentDialog chooses
            // the first tab, and a tab is added only when its selector is available.
            DialogType.PLAYBACK_SPEED,
            DialogType.RESIZE_MODE,
            DialogType.SUBTITLE,
            DialogType.AUDIO_TRACK,
            DialogType.QUALITY,
                -> {
                // Resolved here, outside the tab content, and passed to the release-group list as
                // the label for voices missing in the current episode.
                val voiceNotAvailableText = stringResource(R.string.voice_not_available_for_episode)
                val tabs = buildList {
                    add(
                        TrackSelectionTab(
                            dialogType = DialogType.PLAYBACK_SPEED,
                            iconRes = R.drawable.ic_playback_speed,
                            title = stringResource(R.string.select_speed),
                            content = {
                                SpeedSelectionContent(
                                    speeds = model.availablePlaybackSpeeds,
                                    currentSpeed = uiState.currentPlaybackSpeed,
                                    onSpeedSelected = { model.setEvent(PlayerAction.OnSpeedSelected(it)) }
                                )
                            }
                        )
                    )
                    // The current mode is looked up by index with getOrNull, so an index outside
                    // the list shows no selection instead of throwing. A selection is sent back as
                    // its index in the same list.
                    add(
                        TrackSelectionTab(
                            dialogType = DialogType.RESIZE_MODE,
                            iconRes = R.drawable.ic_aspect_ratio,
                            title = stringResource(R.string.select_resize_mode),
                            content = {
                                ResizeModeList(
                                    options = model.availableResizeModes,
                                    current = model.availableResizeModes.getOrNull(uiState.currentResizeModeIndex),
                                    onSelect = { model.setEvent(PlayerAction.OnResizeModeSelected(model.availableResizeModes.indexOf(it))) }
                                )
                            }
                        )
                    )
                    if (isSubtitlesSelectorAvailable) {
                        add(
                            TrackSelectionTab(
                                dialogType = DialogType.SUBTITLE,
                                iconRes = R.drawable.ic_cc,
                                title = stringResource(R.string.select_subtitles),
                                content = {
                                    SubtitleTrackList(
                                        tracks = uiState.availableSubtitles,
                                        current = uiState.currentSubtitle,
                                        onSelect = { model.setEvent(PlayerAction.OnSubtitleSelected(it)) }
                                    )
                                }
                            )
                        )
                    }
                    if (isAudioSelectorAvailable) {
                        add(
                            TrackSelectionTab(
                                dialogType = DialogType.AUDIO_TRACK,
                                iconRes = R.drawable.ic_audio_list,
                                title = stringResource(R.string.select_audio),
                                content = {
                                    // A series online switches voices (release groups), other titles audio tracks.
                                    if (uiState.contentType == ContentType.Series && !uiState.isOfflineMode) {
                                        // Release group choices go through PlayerViewCallback with
                                        // selector 2 rather than straight to setEvent. Audio
                                        // tracks in the other branch go directly as
                                        // OnAudioSelected.
                                        AudioTrackList(
                                            groups = uiState.availableReleaseGroups,
                                            current = uiState.currentReleaseGroup,
                                            availableRgs = uiState.currentEpisodeAvailableRgs,
                                            unavailableText = voiceNotAvailableText,
                                            onSelect = { PlayerViewCallback(model, uiStateHolder, 2)(it) }
                                        )
                                    } else {
                                        AudioTrackList(
                                            tracks = uiState.availableAudioTracks,
                                            current = uiState.currentAudioTrack,
                                            onSelect = { model.setEvent(PlayerAction.OnAudioSelected(it)) }
                                        )
                                    }
                                }
                            )
                        )
                    }
                    if (isQualitySelectorAvailable) {
                        add(
                            TrackSelectionTab(
                                dialogType = DialogType.QUALITY,
                                iconRes = R.drawable.ic_quality,
                                title = stringResource(R.string.select_quality),
                                content = {
                                    QualityList(
                                        qualities = uiState.availableQualities,
                                        current = uiState.currentQuality,
                                        onSelect = { model.setEvent(PlayerAction.OnQualitySelected(it)) }
                                    )
                                }
                            )
                        )
                    }
                }
                if (tabs.isNotEmpty()) {
                    // Closing the dialog by any route sets the dialog back to NONE, which
                    // re-enables the gestures through shouldShowControls.
                    TrackSelectionDialog(
                        tabs = tabs,
                        initialTab = uiState.currentDialog,
                        onDismiss = { model.setEvent(PlayerAction.ChangeDialogType(DialogType.NONE)) }
                    )
                } else {
                    LaunchedEffect(Unit) {
                        model.setEvent(PlayerAction.ChangeDialogType(DialogType.NONE))
                    }
                }
            }

            // Opened from the menu, which pauses the player first. Sending reports the text and
            // the VPN flag, as the dialog returns it, through one action.
            DialogType.BUG_REPORT -> BugReportDialog(
                isVpnActive = isVpnActive,
                onSend = { text, isVpn ->
                    model.setEvent(PlayerAction.OnPostBugReportClicked(text, isVpn))
                },
                onDismiss = { model.setEvent(PlayerAction.ChangeDialogType(DialogType.NONE)) }
            )

            DialogType.MENU -> {
                SettingsDialog(
                    onDismiss = { model.setEvent(PlayerAction.ChangeDialogType(DialogType.NONE)) },
                    items = buildList {
                        // The rating row appears only when likes is not null, so content without
                        // rating data shows no voting entry.
                        uiState.likes?.let { likes ->
                            add(
                                SettingsItem.RatingItem(
                                    title = stringResource(R.string.content_rating),
                                    value = likes,
                                    onVote = { rating ->
                                        model.setEvent(PlayerAction.OnVoteClicked(rating))
                                    }
                                )
                            )
                        }
                        add(
                            SettingsItem.SwitchItem(
                                title = stringResource(R.string.lock_orientation),
                                checked = uiState.isOrientationLocked,
                                onClick = {
                                    activity?.requestedOrientation = if (uiState.isOrientationLocked) {
                                        ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                                    } else {
                                        ActivityInfo.SCREEN_ORIENTATION_LOCKED
                                    }
                                    model.setEvent(PlayerAction.ChangeOrientationLockedState)
                                }
                            )
                        )
                        if (uiState.contentType == ContentType.Series) {
                            add(
                                SettingsItem.SwitchItem(
                                    title = stringResource(R.string.auto_episode_switch),
                                    checked = uiState.isAutoSwitchOn,
                                    onClick = PlayerSettingToggle(forwardPlayerState, model, uiStateHolder, 0)
                                )
                            )
                        }
                        add(
                            SettingsItem.SwitchItem(
                                title = stringResource(R.string.center_play_button),
                                checked = uiState.isPlayInCenter,
                                onClick = PlayerSettingToggle(forwardPlayerState, model, uiStateHolder, 1)
                            )
                        )
                        // The centre episode buttons setting exists only for series with the
                        // centre play button on, matching the conditions in centerEpisodeAction.
                        if (uiState.contentType == ContentType.Series && uiState.isPlayInCenter) {
                            add(
                                SettingsItem.SwitchItem(
                                    title = stringResource(R.string.center_next_previous_episode),
                                    checked = uiState.isEpisodeControlsInCenter,
                                    onClick = PlayerSettingToggle(forwardPlayerState, model, uiStateHolder, 2)
                                )
                            )
                        }
                        add(
                            SettingsItem.IconItem(
                                title = stringResource(R.string.swipe_settings),
                                icon = painterResource(R.drawable.ic_swipe),
                                onClick = PlayerDialogOpener(forwardPlayerState, model, 0)
                            )
                        )
                        add(
                            SettingsItem.ValueItem(
                                title = stringResource(R.string.seek_step),
                                value = stringResource(
                                    R.string.seek_step_value,
                                    uiState.seekStepSeconds
                                ),
                                onClick = PlayerDialogOpener(forwardPlayerState, model, 1)
                            )
                        )
                        // Bug reporting is hidden offline. Choosing it first stops playback with
                        // playWhenReady false and then switches the dialog.
                        if (!uiState.isOfflineMode) {
                            add(
                                SettingsItem.IconItem(
                                    title = stringResource(R.string.report_problem),
                                    icon = painterResource(R.drawable.ic_bug_report),
                                    onClick = {
                                        model.player.playWhenReady = false
                                        model.setEvent(PlayerAction.ChangeDialogType(DialogType.BUG_REPORT))
                                    }
                                )
                            )
                        }
                    }
                )
            }

            // A second SettingsDialog, titled this time, with the three swipe switches and an
            // entry for adjusting the zones.
            DialogType.SWIPE_SETTINGS -> {
                val swipeSettingsTitle = stringResource(R.string.swipe_settings)
                SettingsDialog(
                    items = buildList {
                        add(
                            SettingsItem.SwitchItem(
                                title = stringResource(R.string.swipe_zone_volume),
                                checked = uiState.adjustVolume,
                                onClick = PlayerSettingToggle(forwardPlayerState, model, uiStateHolder, 3)
                            )
                        )
                        add(
                            SettingsItem.SwitchItem(
                                title = stringResource(R.string.swipe_zone_brightness),
                                checked = uiState.adjustBrightness,
                                onClick = PlayerSettingToggle(forwardPlayerState, model, uiStateHolder, 4)
                            )
                        )
                        add(
                            SettingsItem.SwitchItem(
                                title = stringResource(R.string.swipe_zone_seek),
                                checked = uiState.isSeekBySwipeOn,
                                onClick = PlayerSettingToggle(forwardPlayerState, model, uiStateHolder, 5)
                            )
                        )
                        add(
                            SettingsItem.IconItem(
                                title = stringResource(R.string.swipe_zones_adjust),
                                icon = painterResource(R.drawable.ic_swipe),
                                onClick = PlayerDialogOpener(forwardPlayerState, model, 2)
                            )
                        )
                    },
                    onDismiss = { model.setEvent(PlayerAction.ChangeDialogType(DialogType.NONE)) },
                    title = swipeSettingsTitle
                )
            }

            DialogType.SWIPE_ZONES -> {
                // The dialog speaks in percents of the width (brightness from the left, volume from
                // the right) and of the height (seek); the state in fractions of the screen.
                val closeZones = { model.setEvent(PlayerAction.ChangeDialogType(DialogType.NONE)) }
                SwipeZonesDialog(
                    initialVolumePercent = (1f - uiState.swipeVolumeZoneStart) * 100f,
                    initialBrightnessPercent = uiState.swipeBrightnessZoneEnd * 100f,
                    initialSeekPercent = uiState.swipeSeekCancelZoneStart * 100f,
                    onConfirm = { volume, brightness, seek ->
                        model.setEvent(PlayerAction.OnSwipeZonesChanged(brightness / 100f, 1f - volume / 100f, seek / 100f))
                    },
                    onDismiss = closeZones,
                    onDismissRequest = closeZones,
                )
            }

            DialogType.SEEK_STEP -> {
                // Each step chosen in the dialog is sent at once. Closing the dialog only resets
                // it to NONE.
                SeekStepDialog(
                    currentStep = uiState.seekStepSeconds,
                    onSeekStepChange = { seconds -> model.setEvent(PlayerAction.OnSeekStepSelected(seconds)) },
                    onDismiss = {
                        model.setEvent(PlayerAction.ChangeDialogType(DialogType.NONE))
                    }
                )
            }
        }

        // VoiceChange
        uiState.voiceChangeInfo?.let { info ->
            VoiceChangeDialog(
                voiceName = info.currentRgName,
                onConfirm = {
                    model.setEvent(PlayerAction.OnVoiceChangeDismiss)
                },
                onDismiss = {
                    model.setEvent(PlayerAction.OnVoiceChangeExit)
                }
            )
        }

        // Independent dialogs (show regardless of controlsVisible)
        when {
            // A when, so at most one of these shows: the VPN warning wins, and the continue prompt
            // appears only after the warning is dismissed.
            showVpnDialog -> {
                VpnWarningDialog(
                    onDismiss = { showVpnDialog = false }
                )
            }
            uiState.showContinueDialog -> {
                // Continuing sends the saved position back with the action. Dismissing does not
                // just close the prompt: it restarts from the beginning.
                ContinueWatchDialog(
                    positionSeconds = uiState.lastWatchedPosition,
                    onContinue = { model.setEvent(PlayerAction.OnContinueClicked(uiState.lastWatchedPosition)) },
                    onDismiss = { model.setEvent(PlayerAction.OnPlayFromBeginningClicked) }
                )
            }
        }

        // Offset 80 dp above the bottom edge so that snackbars clear the bottom controls and the
        // episodes panel, which share that edge.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp, vertical = 80.dp),
            snackbar = { data -> Snackbar(snackbarData = data) }
        )
    }
}

/** The centre's episode button: only for a series with several episodes and both centre settings on. */
private fun centerEpisodeAction(state: PlayerState, model: PlayerViewModel, action: PlayerAction): (() -> Unit)? =
    if (state.contentType == ContentType.Series && state.isNextPreviousButtonsEnabled &&
        state.isPlayInCenter && state.isEpisodeControlsInCenter
    ) {
        { model.setEvent(action) }
    } else {
        // Any failed condition, for example a film or the centre play button turned off, yields
        // null rather than an empty lambda, so PlayerCenterControls receives no handler at all.
        null
    }
