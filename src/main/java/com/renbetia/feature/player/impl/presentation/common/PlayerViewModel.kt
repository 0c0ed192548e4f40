/*
 * Runs one ExoPlayer session for a movie or a series, streamed or downloaded, and holds the
 * player's screen state. The init block reads the route and the stored preferences, attaches the
 * listeners, starts watching connectivity and playlist refreshes when online, and then launches
 * the loader for the content type. Every loader ends in startPlayer, which resets the log buffer
 * and the audio-decoder fallback session before launching preparePlayback. UI events arrive
 * through handleUIAction, which drives the player, updates state and writes settings to
 * SharedPreferences. The lifecycle and focus flags are shared by handleUIAction,
 * interruptionRecovery and retryPlayback to decide when playback may resume, and onCleared undoes
 * all of this and releases the player.
 */
package com.renbetia.feature.player.impl.presentation.common

import android.content.SharedPreferences
import android.media.AudioManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.StreamKey
import androidx.media3.common.util.UnstableApi
import androidx.media3.decoder.ffmpeg.FfmpegLibrary
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.navigation.toRoute
import com.renbetia.android.R
import com.renbetia.core.data.AppInfoImpl
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.NetworkErrorLog
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.designsystem.PlayerStartMode
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.feature.auth.impl.data.AuthRepositoryImpl
import com.renbetia.feature.downloads.impl.data.OfflineContentRepositoryImpl
import com.renbetia.feature.downloads.impl.data.sync.WatchProgressSyncManager
import com.renbetia.feature.downloads.impl.domain.OfflinePlaybackTracker
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import com.renbetia.feature.main.impl.data.repository.setSeriesLike
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.presentation.common.LikeVoteSync
import com.renbetia.feature.player.impl.data.PlayerRepositoryImpl
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvent
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvents
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerEffect
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.common.model.AudioTrackReceived
import com.renbetia.feature.player.impl.presentation.common.model.DialogType
import com.renbetia.feature.player.impl.presentation.common.model.ResizeModeOption
import com.renbetia.feature.player.impl.presentation.common.model.SubtitleReceived
import com.renbetia.feature.player.impl.presentation.common.model.VideoQuality
import com.renbetia.feature.player.impl.presentation.common.model.VoiceChangeInfo
import com.renbetia.feature.player.impl.presentation.common.utils.AudioDecoderFallbackController
import com.renbetia.feature.player.impl.presentation.common.utils.AudioDecoderFallbackReporter
import com.renbetia.feature.player.impl.presentation.common.utils.AudioOutputMonitor
import com.renbetia.feature.player.impl.presentation.common.utils.AudioVariant
import com.renbetia.feature.player.impl.presentation.common.utils.DelayScheduler
import com.renbetia.feature.player.impl.presentation.common.utils.MediaSessionManager
import com.renbetia.feature.player.impl.presentation.common.utils.NetworkMonitor
import com.renbetia.feature.player.impl.presentation.common.utils.PlaybackInterruptionRecovery
import com.renbetia.feature.player.impl.presentation.common.utils.PlayerDeviceDiagnostics
import com.renbetia.feature.player.impl.presentation.common.utils.PlayerLogBuffer
import com.renbetia.feature.player.impl.presentation.common.utils.VideoOutputProbe
import com.renbetia.feature.player.impl.presentation.mobile.PlayerScreenCallback
import com.renbetia.feature.collections.impl.data.getSeriesPlaylistBySeasonIdAndRgName
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.media3.common.TrackSelectionOverride
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@UnstableApi
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    val authRepository: AuthRepositoryImpl,
    val playerRepository: PlayerRepositoryImpl,
    val sakhCastRepository: SakhCastRepository,
    private val mediaSessionManager: MediaSessionManager,
    private val sharedPreferences: SharedPreferences,
    private val appInfo: AppInfoImpl,
    private val playerLogBuffer: PlayerLogBuffer,
    private val networkMonitor: NetworkMonitor,
    val offlineContentRepository: OfflineContentRepositoryImpl,
    val watchProgressSyncQueue: WatchProgressSyncManager,
    val offlinePlaybackTracker: OfflinePlaybackTracker,
    val analyticsListener: MyDebugAnalyticsListener,
    val audioDecoderFallback: AudioDecoderFallbackController,
    val deviceDiagnostics: PlayerDeviceDiagnostics,
    private val crashReporter: FirebaseCrashReporter,
    val audioOutputMonitor: AudioOutputMonitor,
    private val playlistRefreshEvents: PlaylistRefreshEvents,
    val player: ExoPlayer,
) : BaseViewModel<PlayerState, PlayerAction, PlayerEffect>(
    PlayerState(
        ContentType.Movie, false, 0, 0L, 0L, false, false, false, "", "0",
        0, "", 0, "", 0, emptyList(), emptyList(), 0, false, emptyMap(),
        "", "", DialogType.NONE, false, emptyList(), null, emptyList(), null, false, emptyList(),
        null, emptyList(), null, emptyMap(), emptySet(), false, null, 0, "Подогнать", false,
        false, 0, 0.0f, true, true, true, true, 10, 0.25f, 0.75f,
        0.8f, false, false, 1.0f, true, false, false, emptyMap(), null,
    )
) {
    // Cancelled in onCleared along with the other jobs below.
    var bufferUpdateJob: Job? = null
    var bufferingIndicatorJob: Job? = null
    // The decoder retry counters and flag are reset to their starting values by each startPlayer
    // call.
    var decoderLastRetrySwitchCount = 0
    var decoderLastRetryUsed = false
    var decoderQuickRetrySwitchCount = 0
    var decoderStabilityJob: Job? = null
    // When this is true and the network comes back online, the connectivity collector in init
    // clears it, zeroes networkRetryAttempts and calls prepare() and play() again.
    var hasPendingNetworkError = false
    var hasPlaybackStarted = false
    var networkRetryAttempts = 0
    // Set by the offline movie loader to the download id it plays.
    var offlineMovieDownloadId: String? = null
    // Set by retryPlayback when recovery finishes while the app is in the background. The next
    // foreground event consumes it and resumes playback.
    var pendingPlayOnResume = false
    var positionUpdateJob: Job? = null
    // Holds at most one delayed recovery action, because scheduleRecovery cancels the previous
    // one. A restored network also cancels it before retrying at once.
    var recoveryJob: Job? = null
    // Captures playWhenReady when the app goes to the background. It is cleared on stop, so it
    // only survives a pause that is not followed by a stop.
    var resumeOnForeground = false
    var videoProbeJob: Job? = null

    // The route is decoded from the same handle that saveState writes position, seriesRgChosen,
    // offlineMediaId and seriesEpisodeChosenIndex into. A re-created view model therefore reads
    // the saved values back as route arguments.
    val playerValue: PlayerScreen = savedStateHandle.toRoute<PlayerScreen>()

    val isOffline = playerValue.isOffline

    // The vote holder writes the likes with the user's vote into state, sends votes for the current
    // movie, or for the series by its alpha id, and routes failures through onError, so an
    // unauthorized reply logs the user out.
    val likeVoteSync = LikeVoteSync(
        viewModelScope,
        { likes -> setState { copy(likes = likes.toLikes()) } },
        {},
        { vote ->
            if (playerValue.contentType == ContentType.Series) {
                (sakhCastRepository as SakhCastRepositoryImpl).setSeriesLike(vote, playerValue.seriesAlphaId)
            } else {
                // Movie votes go by the alpha id held in state. Series votes go by the route's
                // seriesAlphaId.
                sakhCastRepository.setLikeVote(currentState.movieAlphaId, vote)
            }
        },
        { error -> onError(error as DataError.Network) },
    )

    // currentResizeModeIndex and the persisted "resize_mode_index" are positions in this list, so
    // reordering it changes what stored indices mean.
    val resizeModes = listOf(
        AspectRatioFrameLayout.RESIZE_MODE_FIT,        // 0: FIT
        AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, // 1: Fit w
        AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT,// 2: Fit h
        AspectRatioFrameLayout.RESIZE_MODE_FILL,       // 3: FILL - растянуть
        AspectRatioFrameLayout.RESIZE_MODE_ZOOM,     // 4: ZOOM - обрезать лишнее
    )

    // Pairs each mode with its label resource in the same order as resizeModes. The else branch
    // only completes the when over Int, since all five listed modes have their own branch.
    val availableResizeModes = resizeModes.map { mode ->
        val res = when (mode) {
            AspectRatioFrameLayout.RESIZE_MODE_FIT -> R.string.aspect_optimal
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH -> R.string.aspect_fit_width
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> R.string.aspect_fit_height
            AspectRatioFrameLayout.RESIZE_MODE_FILL -> R.string.aspect_fill
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> R.string.aspect_zoom
            else -> R.string.aspect_optimal
        }
        ResizeModeOption(mode, res)
    }

    // The speeds offered in the speed dialog, with 1.0f as normal speed.
    val availablePlaybackSpeeds = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.50f, 2.0f)

    // Both flags feed the interruptionRecovery gate. isInForeground also decides whether
    // retryPlayback resumes at once or defers to the next foreground event.
    var isInForeground = true
    var isWindowFocused = true

    // Recovers playback after interruptions.
    val interruptionRecovery = PlaybackInterruptionRecovery(
        DelayScheduler(viewModelScope),
        // Playback may resume only while visible, focused, not switching release groups and not in
        // a call.
        {
            isInForeground && isWindowFocused && !currentState.isReleaseGroupSwitching &&
                audioOutputMonitor.audioManager.mode == AudioManager.MODE_NORMAL
        },
        { _ -> player.playWhenReady = true },
        { message -> logRecovery(message) },
    )

    // Its viewRef is cleared in onCleared so no view outlives the view model.
    val videoOutputProbe = VideoOutputProbe(playerLogBuffer)

    // Reports audio-decoder fallback telemetry.
    val fallbackReporter = AudioDecoderFallbackReporter(
        audioDecoderFallback,
        crashReporter,
        playerLogBuffer,
        { contentSummary() },
        { "swcodec=${deviceDiagnostics.swCodecModuleVersion}, ffmpeg=${FfmpegLibrary.getVersion() ?: "unavailable"}" },
    )

    // hasPlaybackStarted is set once and never cleared. saveState relies on it so a player that
    // never started doesn't overwrite the incoming position with 0.
    private val playerListener = PlayerListener(this)

    // Listeners are attached before any loader runs, so events from the first prepare reach them.
    // The connectivity watch, the playlist-refresh watch and the likes request are started only
    // for online playback.
    init {
        if (!isOffline) {
            viewModelScope.launch { checkAuthorization() }
        }
        player.addListener(playerListener)
        player.addAnalyticsListener(analyticsListener)
        // Forwards every change in the audio output devices to PlayerScreenCallback(this, 5).
        // onCleared stops this monitor.
        audioOutputMonitor.start { devices -> PlayerScreenCallback(this, 5)(devices) }
        mediaSessionManager.synchronizeWithPlayer(player)

        // The legacy combined flag is the default for the separate volume and brightness flags.
        val adjustVolumeBrightness = sharedPreferences.getBoolean("is_adjust_volume_brightness", false)
        // Example: if only "is_adjust_volume_brightness" = true is stored, both flags read true. A
        // stored "is_adjust_volume" = false still wins over it for volume.
        val adjustVolume = sharedPreferences.getBoolean("is_adjust_volume", adjustVolumeBrightness)
        val adjustBrightness = sharedPreferences.getBoolean("is_adjust_brightness", adjustVolumeBrightness)
        val playInTheCenter = sharedPreferences.getBoolean("is_play_in_the_center", true)
        val episodeControlsInTheCenter = sharedPreferences.getBoolean("is_episode_controls_in_the_center", true)
        val seekBySwipe = sharedPreferences.getBoolean("is_seek_by_swipe_on", false)
        val resizeModeIndex = sharedPreferences.getInt("resize_mode_index", 0)
        val autoSwitch = sharedPreferences.getBoolean("is_auto_switch_to_the_next_episode", true)
        // Out-of-range stored values are clamped, for example 3 becomes 5 and 90 becomes 60.
        // OnSeekStepSelected applies the same range.
        val seekStep = sharedPreferences.getInt("seek_step_seconds", 10).coerceIn(5, 60)
        // The zone defaults 0.25f, 0.75f and 0.8f are the same values OnSwipeZonesReset writes
        // back.
        val brightnessZoneEnd = sharedPreferences.getFloat("swipe_brightness_zone_end", 0.25f)
        val volumeZoneStart = sharedPreferences.getFloat("swipe_volume_zone_start", 0.75f)
        val seekCancelZoneStart = sharedPreferences.getFloat("swipe_seek_cancel_zone_start", 0.8f)
        setState {
            copy(
                currentResizeModeIndex = resizeModeIndex,
                isAutoSwitchOn = autoSwitch,
                adjustVolume = adjustVolume,
                adjustBrightness = adjustBrightness,
                isSeekBySwipeOn = seekBySwipe,
                seekStepSeconds = seekStep,
                swipeBrightnessZoneEnd = brightnessZoneEnd,
                swipeVolumeZoneStart = volumeZoneStart,
                swipeSeekCancelZoneStart = seekCancelZoneStart,
                isPlayInCenter = playInTheCenter,
                isEpisodeControlsInCenter = episodeControlsInTheCenter,
                isOfflineMode = isOffline,
            )
        }

        if (!isOffline) {
            // distinctUntilChanged passes only transitions, so a repeated "online" value cannot
            // re-prepare the player twice. The player is re-prepared only when a network error was
            // flagged before the device came online.
            networkMonitor.isOnline
                .distinctUntilChanged()
                .onEach { online ->
                    if (online && hasPendingNetworkError) {
                        hasPendingNetworkError = false
                        networkRetryAttempts = 0
                        player.prepare()
                        player.play()
                    }
                }
                .launchIn(viewModelScope)
            // Each refresh event is logged, and a changed URL replaces its old entry in
            // playlistUriList (see onPlaylistRefresh).
            playlistRefreshEvents.events
                .onEach { onPlaylistRefresh(it) }
                .launchIn(viewModelScope)
            viewModelScope.launch {
                loadLikes()
            }
        }

        // Online movies call startPlayer right here. Online series start the player from the
        // playlist task that setSeriesData runs, once the season playlist has arrived. Offline
        // loaders start it after reading the stored content.
        when (playerValue.contentType) {
            ContentType.Movie -> if (isOffline) {
                viewModelScope.launch { loadOfflineMovie() }
            } else {
                viewModelScope.launch {
                    setMovieData()
                }
                startPlayer()
            }
            ContentType.Series -> if (isOffline) {
                viewModelScope.launch { loadOfflineSeries() }
            } else {
                viewModelScope.launch {
                    setSeriesData()
                }
            }
        }
    }

    data class AudioTrackEntry(
        val id: String,
        val format: Format,
        val variant: AudioVariant,
    )

    // Clearing the video overrides first lets the size limits decide the track. "Авто" removes the
    // limits entirely. Any other resolution must be "<int>x<int>": for example "1280x720" sets
    // both the minimum and the maximum to 1280x720, so only a track of exactly that size matches.
    fun applyQualityParameters(quality: VideoQuality) {
        val builder = player.trackSelectionParameters.buildUpon()
        builder.clearOverridesOfType(C.TRACK_TYPE_VIDEO)
        if (quality.resolution == "Авто") {
            builder.setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
            builder.setMinVideoSize(0, 0)
        } else {
            // Resolution is "<width>x<height>"; pin the video size to it.
            val size = quality.resolution.split("x").map { it.toInt() }
            builder.setMaxVideoSize(size[0], size[1])
            builder.setMinVideoSize(size[0], size[1])
        }
        player.trackSelectionParameters = builder.build()
    }

    // The URL is taken from the current media item's URI, then from playlistUriList at the current
    // item index, and otherwise is "n/a". Both log buffers are copied while holding their locks,
    // so concurrent appends cannot change them mid-join. The NET section is added only when the
    // network log has entries.
    suspend fun buildBugReportLog(userText: String, format: String, isVpn: Boolean): String {
        val url = player.currentMediaItem?.localConfiguration?.uri?.toString()
            ?: currentState.playlistUriList.getOrNull(player.currentMediaItemIndex)
            ?: "n/a"
        val header = "UA: ${appInfo.userAgent}; format: $format; vpn: $isVpn; url: $url;"
        val content = "Content: " + contentSummary() + " offline=" + isOffline + " audioDecoderChain=" +
            audioDecoderFallback.describe()
        val diagnostics = deviceDiagnostics.collectReport()
        val playerLog = synchronized(playerLogBuffer.lock) {
            playerLogBuffer.entries.joinToString("\n")
        }
        val networkLog = synchronized(NetworkErrorLog.lock) {
            NetworkErrorLog.entries.joinToString("\n") { entry -> entry.toString() }
        }
        return buildString {
            append(userText).append("\n\n").append(header).append("\n").append(content)
            append("\n")
            append(diagnostics)
            if (playerLog.isNotEmpty()) {
                append("\n")
                append(playerLog)
            }
            if (networkLog.isNotEmpty()) {
                append("\n\nNET:\n")
                append(networkLog)
            }
        }
    }

    // Downloaded HLS items are keyed by URI in offlineStreamKeysByUri. Any URI without keys, or
    // with an empty list, plays as a plain item whose type is inferred from the URI.
    fun buildMediaItem(uri: String): MediaItem {
        val streamKeys = currentState.offlineStreamKeysByUri[uri]
        if (!streamKeys.isNullOrEmpty()) {
            // Downloaded HLS: restrict playback to the stored streams.
            return MediaItem.Builder()
                .setUri(uri)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .setStreamKeys(streamKeys.map { StreamKey(it.periodIndex, it.groupIndex, it.streamIndex) })
                .build()
        }
        return MediaItem.fromUri(uri)
    }

    // Compares the rg of the playing item with rgChosen. Example: the chosen rg is "a" and the
    // item's rg is "b", so voiceChangeInfo becomes (display name of "a", display name of "b"),
    // each falling back to the raw rg and a blank chosen rg showing as "-". A matching rg clears
    // any notice shown earlier. An index outside the playlist or a blank rg leaves state
    // unchanged.
    fun checkVoiceChange() {
        val index = player.currentMediaItemIndex
        val playlist = currentState.playlist
        if (index in playlist.indices) {
            val rgs = playlist[index].rg
            if (rgs.isNotBlank()) {
                val chosen = currentState.rgChosen
                if (rgs != chosen) {
                    val nextName = currentState.availableReleaseGroups
                        .firstOrNull { it.rg == rgs }?.displayName ?: rgs
                    val prevName = currentState.availableReleaseGroups
                        .firstOrNull { it.rg == chosen }?.displayName ?: chosen.ifBlank { "-" }
                    setState { copy(voiceChangeInfo = VoiceChangeInfo(prevName, nextName)) }
                    return
                }
                if (currentState.voiceChangeInfo != null) {
                    setState { copy(voiceChangeInfo = null) }
                }
            }
        }
    }

    // Reads one snapshot of the state so that every field comes from the same state. It feeds the
    // bug report and the fallback reporter.
    fun contentSummary(): String {
        val snapshot = currentState
        return when (snapshot.contentType) {
            ContentType.Movie -> "movie id=${snapshot.movieId} alphaId=${snapshot.movieAlphaId}"
            ContentType.Series -> "series mediaId=${snapshot.currentMediaId} seasonId=${snapshot.seasonId} ${snapshot.tertiaryText} rg=${snapshot.rgChosen}"
        }
    }

    // Ignoring the DEFAULT and FORCED flags stops such tracks from being picked automatically.
    // selectSubtitle turns the text type back on when a track is chosen.
    fun disableSubtitles() {
        val builder = player.trackSelectionParameters.buildUpon()
        builder.setIgnoredTextSelectionFlags(C.SELECTION_FLAG_DEFAULT or C.SELECTION_FLAG_FORCED)
        builder.setPreferredTextLanguage(null)
        builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
        builder.clearOverridesOfType(C.TRACK_TYPE_TEXT)
        player.trackSelectionParameters = builder.build()
    }

    override fun handleUIAction(action: PlayerAction) {
        when (action) {
            is PlayerAction.SaveState -> saveState()
            is PlayerAction.OnFirstPlayStartConsumed -> setState { copy(isFirstPlayStart = false) }
            is PlayerAction.OnAppMovedToForeground -> {
                // A retry that was deferred while the app was in the background wins over the
                // plain resume path, and both flags are cleared so the app resumes only once.
                isInForeground = true
                logRecovery("lifecycle: moved to FOREGROUND, pendingPlayOnResume=$pendingPlayOnResume, resumeOnForeground=$resumeOnForeground")

                if (pendingPlayOnResume) {
                    pendingPlayOnResume = false
                    resumeOnForeground = false
                    logRecovery("-> applying deferred playWhenReady=true after returning to foreground")
                    player.playWhenReady = true
                } else if (resumeOnForeground) {
                    // Foreground came back without any ON_STOP call — we only paused for a
                    // transient interruption (overlay activity), else this flag would be cleared.
                    resumeOnForeground = false
                    if (!currentState.isReleaseGroupSwitching) {
                        logRecovery("-> ON_PAUSE without ON_STOP (overlay activity), resuming")
                        player.playWhenReady = true
                    }
                }
                // A focus reacquire that is still waiting is retried on foreground and on window
                // focus gain, because both are inputs to the recovery gate.
                if (interruptionRecovery.focusAttemptWaiting) {
                    interruptionRecovery.attemptFocusReacquire("foreground")
                }
            }
            is PlayerAction.OnAppMovedToBackground -> {
                isInForeground = false
                // Playback is paused only if it was meant to be playing. resumeOnForeground
                // remembers that intent, so a paused video stays paused on return.
                resumeOnForeground = player.playWhenReady
                logRecovery("lifecycle: moved to BACKGROUND (ON_PAUSE), playWhenReady=${player.playWhenReady} -> pause, resumeOnForeground=$resumeOnForeground")
                if (resumeOnForeground) {
                    player.playWhenReady = false
                }
            }
            is PlayerAction.OnAppStopped -> {
                // After a stop, returning to the foreground no longer resumes through
                // resumeOnForeground. Only a deferred retry (pendingPlayOnResume) still resumes,
                // and the pending recovery steps are dropped.
                if (resumeOnForeground) {
                    logRecovery("lifecycle: STOPPED -> resumeOnForeground cleared")
                }
                resumeOnForeground = false
                interruptionRecovery.reset()
            }
            is PlayerAction.OnWindowFocusLost -> {
                // Only the flag changes. A lost focus blocks the interruptionRecovery gate but
                // does not pause the player.
                isWindowFocused = false
                logRecovery("window focus LOST, playWhenReady=${player.playWhenReady} (playback untouched)")
            }
            is PlayerAction.OnWindowFocusGained -> {
                isWindowFocused = true
                logRecovery("window focus GAINED")
                if (interruptionRecovery.focusAttemptWaiting) {
                    interruptionRecovery.attemptFocusReacquire("window focus gained")
                }
            }
            is PlayerAction.OnSeekRelative -> {
                // offsetSeconds is converted to milliseconds and negative results are clamped to
                // 0. Example: at 4000 ms with -10, the result -6000 becomes 0. No upper clamp is
                // applied here.
                var maxPos = player.currentPosition + action.offsetSeconds * 1000
                if (maxPos < 0) maxPos = 0
                player.seekTo(maxPos)
                setState { copy(currentPosition = maxPos) }
            }
            is PlayerAction.OnSeekTo -> {
                // The position is passed through unchanged in milliseconds, and state is not
                // updated here.
                player.seekTo(action.position)
            }

            is PlayerAction.ShowResizeModeDialogState -> setState { copy(showResizeModeMessage = true) }
            is PlayerAction.HideResizeModeDialogState -> setState { copy(showResizeModeMessage = false) }

            is PlayerAction.ChangeOrientationLockedState -> setState { copy(isOrientationLocked = !isOrientationLocked) }

            is PlayerAction.OnPlayClicked -> {
                // An ended video restarts from 0, a playing one pauses and stops the position
                // loop, and anything else plays and restarts the loop. isPlaying in state is read
                // from the player right after the change.
                if (player.playbackState == Player.STATE_ENDED) {
                    player.seekTo(0L)
                    player.playWhenReady = true
                    startPositionUpdates()
                } else if (player.isPlaying) {
                    player.playWhenReady = false
                    positionUpdateJob?.cancel()
                } else {
                    player.playWhenReady = true
                    startPositionUpdates()
                }
                setState { copy(isPlaying = player.isPlaying) }
            }

            is PlayerAction.OnExitClicked -> {
                setEffect(PlayerEffect.OnExitClicked)
            }

            is PlayerAction.OnLockClicked -> {
                setState { copy(isInterfaceLock = !isInterfaceLock) }
            }

            is PlayerAction.OnPipClicked -> {
                setState { copy(shouldEnterPipMode = true) }
            }

            is PlayerAction.OnMoreMenuClicked -> {
                setState { copy(currentDialog = DialogType.MENU) }
            }

            is PlayerAction.OnNextEpisodeClicked -> {
                viewModelScope.launch { playNextEpisode() }
            }
            is PlayerAction.OnPreviousEpisodeClicked -> {
                viewModelScope.launch { playPreviousEpisode() }
            }

            is PlayerAction.OnEpisodeSelected -> {
                val playlistIndex = action.playlistIndex
                seekToPlaylistItem(playlistIndex)
            }

            is PlayerAction.OnPlaybackSpeedClicked -> {
                setState { copy(currentDialog = DialogType.PLAYBACK_SPEED) }
            }

            is PlayerAction.OnSpeedSelected -> {
                val speed = action.speed
                viewModelScope.launch { setPlaybackSpeed(speed) }
            }

            is PlayerAction.OnResizeModeClicked -> {
                // Cycles to the next resize mode and persists it.
                setState { copy(currentResizeModeIndex = (currentResizeModeIndex + 1) % resizeModes.size) }
                // Stores the index that the setState above produced. With five modes, index 4
                // wraps to (4 + 1) % 5 = 0.
                val editor = sharedPreferences.edit()
                editor.putInt("resize_mode_index", currentState.currentResizeModeIndex)
                editor.apply()
            }

            is PlayerAction.OnResizeModeSelected -> {
                val index = action.modeIndex
                // An index outside the five modes is ignored and nothing is stored.
                if (index in resizeModes.indices) {
                    setState { copy(currentResizeModeIndex = index) }
                    val editor = sharedPreferences.edit()
                    editor.putInt("resize_mode_index", index)
                    editor.apply()
                }
            }

            is PlayerAction.OnSubtitlesClicked -> {
                setState { copy(currentDialog = DialogType.SUBTITLE) }
            }
            is PlayerAction.OnAudioClicked -> setState { copy(currentDialog = DialogType.AUDIO_TRACK) }
            is PlayerAction.OnQualityClicked -> setState { copy(currentDialog = DialogType.QUALITY) }
            is PlayerAction.OnSubtitleSelected -> {
                setSubtitle(action.subtitle)
            }
            is PlayerAction.OnAudioSelected -> {
                val audio = action.audio
                viewModelScope.launch { selectAudio(audio) }
            }
            is PlayerAction.OnQualitySelected -> {
                val quality = action.quality
                // Seeking to the current position after the new parameters are applied makes the
                // player reselect the track.
                setState { copy(currentQuality = quality) }
                applyQualityParameters(quality)
                player.seekTo(player.currentPosition) // чтобы обновить качество
            }

            is PlayerAction.OnReleaseGroupSelected -> {
                val releaseGroup = action.releaseGroup
                // Choosing the rg already in use does nothing, and so does a choice made while a
                // switch is still running, so only one switch runs at a time.
                if (releaseGroup.rg != currentState.rgChosen && !currentState.isReleaseGroupSwitching) {
                    viewModelScope.launch { PlayerViewModelSetReleaseGroupLambda(this@PlayerViewModel, releaseGroup)(this) }
                }
            }

            is PlayerAction.OnVoiceChangeDismiss -> {
                setState { copy(voiceChangeInfo = null) }
            }
            is PlayerAction.OnVoiceChangeExit -> {
                setState { copy(voiceChangeInfo = null) }
                setEffect(PlayerEffect.OnExitClicked)
            }

            is PlayerAction.OnPlayFromBeginningClicked -> {
                // For a movie this seeks to 0 before playing. For a series it only dismisses the
                // dialog and plays from wherever the player already stands.
                when (currentState.contentType) {
                    ContentType.Movie -> {
                        player.seekTo(0L)
                        player.playWhenReady = true
                        setState { copy(showContinueDialog = false) }
                    }
                    ContentType.Series -> {
                        setState { copy(showContinueDialog = false) }
                        player.playWhenReady = true
                    }
                }
            }

            is PlayerAction.OnContinueClicked -> {
                // action.position is in seconds and is converted to milliseconds: 90 becomes
                // 90000.
                player.seekTo((action.position * 1000).toLong())
                player.playWhenReady = true
                setState { copy(showContinueDialog = false) }
            }

            is PlayerAction.OnSeekStepSelected -> {
                val seconds = action.seconds.coerceIn(5, 60)
                val editor = sharedPreferences.edit()
                editor.putInt("seek_step_seconds", seconds)
                editor.apply()
                setState { copy(seekStepSeconds = seconds) }
            }

            is PlayerAction.OnPlayerSettingsChanged -> {
                // The key is both the preference name and the selector for the state field. Any
                // key is persisted, but only the six listed keys update state.
                val key = action.key
                val adjustment = action.adjustment
                val editor = sharedPreferences.edit()
                editor.putBoolean(key, adjustment)
                editor.apply()
                when (key) {
                    "is_auto_switch_to_the_next_episode" -> setState { copy(isAutoSwitchOn = adjustment) }
                    "is_play_in_the_center" -> setState { copy(isPlayInCenter = adjustment) }
                    "is_episode_controls_in_the_center" -> setState { copy(isEpisodeControlsInCenter = adjustment) }
                    "is_adjust_brightness" -> setState { copy(adjustBrightness = adjustment) }
                    "is_seek_by_swipe_on" -> setState { copy(isSeekBySwipeOn = adjustment) }
                    "is_adjust_volume" -> setState { copy(adjustVolume = adjustment) }
                }
            }

            is PlayerAction.OnSwipeZonesChanged -> saveSwipeZones(
                brightnessEnd = action.brightnessZoneEnd,
                volumeStart = action.volumeZoneStart,
                seekCancel = action.seekCancelZoneStart,
            )

            is PlayerAction.OnSwipeZonesReset -> saveSwipeZones(
                brightnessEnd = 0.25f,
                volumeStart = 0.75f,
                seekCancel = 0.80f,
            )

            is PlayerAction.OnPostBugReportClicked -> {
                // The report is built and posted in a coroutine, so the UI thread is not blocked.
                val userTextInput = action.userTextInput
                val isVPN = action.isVPN
                viewModelScope.launch { postBugReport(userTextInput, isVPN) }
            }

            is PlayerAction.ChangeDialogType -> {
                setState { copy(currentDialog = action.dialogType) }
            }

            is PlayerAction.OnVoteClicked -> {
                // LikeVoteSync sends the vote and writes the result into likes through the
                // callbacks given in its constructor.
                likeVoteSync.vote(action.vote)
            }
        }
    }

    // Every entry goes into the shared player log under the "REC" tag, which is included in bug
    // reports.
    fun logRecovery(message: String) {
        playerLogBuffer.append("REC", message)
    }

    // In offline mode, clearing the active download ids releases what the offline loaders marked.
    // The media session is released only while it still wraps this player. The fallback session is
    // closed while the player still exists, because it reads isPlaying, and player.release() comes
    // last.
    override fun onCleared() {
        if (isOffline) {
            offlinePlaybackTracker._activeDownloadIds.value = emptySet()
        }
        player.removeListener(playerListener)
        audioOutputMonitor.stop()
        interruptionRecovery.reset()
        if (mediaSessionManager.mediaSession?.player == player) {
            mediaSessionManager.mediaSession?.release()
            mediaSessionManager.mediaSession = null
        }
        positionUpdateJob?.cancel()
        bufferUpdateJob?.cancel()
        recoveryJob?.cancel()
        bufferingIndicatorJob?.cancel()
        decoderStabilityJob?.cancel()
        videoProbeJob?.cancel()
        videoOutputProbe.viewRef = null
        // Closes the audio-decoder fallback session.
        fallbackReporter.endSession(analyticsListener.lastAudioDecoderName, player.isPlaying)
        player.release()
    }

    // An unauthorized reply emits Logout and then OnExitClicked and shows no snackbar. Any other
    // network error becomes a snackbar message sent with trySend, which does not suspend.
    fun onError(network: DataError.Network) {
        if (network.kind == DataError.Network.Kind.UNAUTHORIZED) {
            setEffect(PlayerEffect.Logout)
            setEffect(PlayerEffect.OnExitClicked)
            return
        }
        SnackbarEvent.snackBarChannel.trySend(network.asSnackbarMessage())
    }

    // Entry ids are "<group index>-<track index>" in currentTracks, the same format selectAudio
    // splits. Example: the second track of the fourth group is "3-1".
    fun playableAudioTracks(): List<AudioTrackEntry> {
        val entries = player.currentTracks.groups
            .withIndex()
            .filter { it.value.type == C.TRACK_TYPE_AUDIO }
            .flatMap { (groupIndex, group) ->
                (0 until group.length).map { trackIndex ->
                    val format = group.getTrackFormat(trackIndex)
                    AudioTrackEntry(
                        "$groupIndex-$trackIndex",
                        format,
                        AudioVariant(format.sampleMimeType, group.isTrackSupported(trackIndex), format.channelCount),
                    )
                }
            }
        // Falls back to all audio tracks when none is reported as supported.
        val supported = entries.filter { it.variant.isSupported }
        return if (supported.isEmpty()) entries else supported
    }

    // An unknown or non-positive duration gives 0. Otherwise the duration is truncated to whole
    // seconds: 125999 ms becomes 125.
    fun playerDurationSec(): Int {
        val duration = player.duration.takeIf { it != C.TIME_UNSET && it > 0L }
        return if (duration != null) (duration / 1000L).toInt() else 0
    }

    // The rgs available for the current episode number come from episodeRgsByIndex, and a missing
    // entry means none. The episode's own rg is used if it is not blank, otherwise rgChosen.
    // currentReleaseGroup is null when no available group has that rg.
    fun refreshCurrentEpisodeAvailability() {
        val availableRgs = (currentState.episodeRgsByIndex[currentState.currentEpisodeNumber] ?: emptyList())
            .map { it.rg }
            .toSet()
        val episode = currentState.playlist.firstOrNull {
            it.episodeIndex.toIntOrNull() == currentState.currentEpisodeNumber
        }
        val rg = episode?.rg?.takeIf { it.isNotBlank() } ?: currentState.rgChosen
        val group = currentState.availableReleaseGroups.firstOrNull { it.rg == rg }
        setState { copy(currentReleaseGroup = group, currentEpisodeAvailableRgs = availableRgs) }
    }

    // Replaces the movie's URL list with the default source only when one is present. An empty or
    // missing source leaves the old list in place.
    suspend fun requestNewHls() {
        when (val result = sakhCastRepository.getMovieByAlphaId(currentState.movieAlphaId)) {
            is MyResult.Success -> {
                val defaultSource = result.data.sources?.defaultSource ?: ""
                if (defaultSource != "") {
                    setState { copy(playlistUriList = listOf(defaultSource)) }
                }
            }
            is MyResult.Error -> onError(result.error)
        }
    }

    // The playlist is replaced only if at least one episode has a URL. hasZeroEpisode is set when
    // the first episode's index is "0" and is never set back to false here.
    suspend fun requestNewPlaylist() {
        when (val result = playerRepository.getSeriesPlaylistBySeasonIdAndRgName(currentState.seasonId, currentState.rgChosen)) {
            is MyResult.Success -> {
                val playlist = result.data
                val uris = playlist.mapNotNull { it.episodePlaylist }
                if (uris.isNotEmpty()) {
                    setState { copy(playlist = playlist, playlistUriList = uris) }
                }
                if (playlist.isNotEmpty() && playlist.first().episodeIndex == "0") {
                    setState { copy(hasZeroEpisode = true) }
                }
            }
            is MyResult.Error -> onError(result.error)
        }
    }

    // Seeking to the current position before prepare() makes the re-prepared player resume where
    // it failed, with negative positions clamped to 0. A paused player stays paused. In the
    // foreground playback resumes at once, and in the background it is deferred to
    // pendingPlayOnResume.
    fun retryPlayback() {
        var currentPosition = player.currentPosition
        if (currentPosition < 0L) {
            currentPosition = 0L
        }
        val shouldResume = player.playWhenReady
        player.seekTo(currentPosition)
        player.prepare()
        logRecovery("retryPlayback: seekTo=${currentPosition}ms, prepare(), shouldResume=$shouldResume")
        if (!shouldResume) {
            logRecovery("-> recovery: was paused (playWhenReady=false), staying paused")
            return
        }
        if (isInForeground) {
            player.playWhenReady = true
            return
        }
        pendingPlayOnResume = true
        logRecovery("-> background: deferred playWhenReady to ON_RESUME")
    }

    // The position is saved in seconds. An offline series saves the player's item index and the
    // media id and stops there. An online series saves the episode number instead.
    fun saveState() {
        if (hasPlaybackStarted) {
            savedStateHandle["position"] = (player.currentPosition / 1000L).toInt()
            savedStateHandle["startMode"] = PlayerStartMode.Continue
            if (playerValue.contentType == ContentType.Series) {
                savedStateHandle["seriesRgChosen"] = currentState.rgChosen
                if (isOffline) {
                    savedStateHandle["offlineMediaId"] = currentState.currentMediaId
                    savedStateHandle["seriesEpisodeChosenIndex"] = player.currentMediaItemIndex
                    return
                }
                savedStateHandle["seriesEpisodeChosenIndex"] = currentState.currentEpisodeNumber
            }
        }
    }

    // The values are stored and shown as given, without range checks.
    fun saveSwipeZones(brightnessEnd: Float, volumeStart: Float, seekCancel: Float) {
        val editor = sharedPreferences.edit()
        editor.putFloat("swipe_brightness_zone_end", brightnessEnd)
        editor.putFloat("swipe_volume_zone_start", volumeStart)
        editor.putFloat("swipe_seek_cancel_zone_start", seekCancel)
        editor.apply()
        setState {
            copy(
                swipeBrightnessZoneEnd = brightnessEnd,
                swipeVolumeZoneStart = volumeStart,
                swipeSeekCancelZoneStart = seekCancel,
            )
        }
    }

    // Cancelling first means only the most recently scheduled action runs, and it runs on
    // viewModelScope after delayMs.
    fun scheduleRecovery(delayMs: Long, action: () -> Unit) {
        recoveryJob?.cancel()
        recoveryJob = viewModelScope.launch {
            delay(delayMs)
            action()
        }
    }

    fun setSubtitle(received: SubtitleReceived) {
        viewModelScope.launch { selectSubtitle(received) }
    }

    // Closes the previous fallback session before the decoder state is reset and the new session's
    // flags are set, so the old outcome is reported first. The log buffer is emptied at the start,
    // so a bug report covers only the current session.
    fun startPlayer() {
        synchronized(playerLogBuffer.lock) {
            playerLogBuffer.entries.clear()
            playerLogBuffer.currentBytes = 0
        }
        fallbackReporter.endSession(analyticsListener.lastAudioDecoderName, player.isPlaying)

        // Restores the persisted per-mime decoder policies for a new session.
        synchronized(audioDecoderFallback.lock) {
            audioDecoderFallback.catalog.excludedAudioDecoders = emptySet()
            audioDecoderFallback.sessionSteps = emptyList()
            audioDecoderFallback.playableAudioMimes = emptySet()
            audioDecoderFallback.lastAudioCodecStart = null
            val policies = audioDecoderFallback.store.load(audioDecoderFallback.deviceKey())
            for (policy in policies.values) {
                for (decoder in policy.excludedDecoders) {
                    audioDecoderFallback.catalog.exclude(decoder)
                }
            }
            audioDecoderFallback.states = policies.mapValues { (mime, restored) ->
                var policy = restored
                // Example: a restored AAC policy that asks for the custom decoder while
                // FfmpegLibrary cannot decode AAC is downgraded to useCustomDecoder = false. Its
                // excluded decoders stay excluded.
                if (policy.useCustomDecoder && !FfmpegLibrary.supportsFormat(mime)) {
                    audioDecoderFallback.log(
                        "restored policy for " + mime + " needs ffmpeg, which is unavailable \u2014 staying on MediaCodec"
                    )
                    policy = policy.copy(useCustomDecoder = false)
                }
                AudioDecoderFallbackController.MimeState(policy)
            }
        }

        fallbackReporter.sessionActive = true
        fallbackReporter.outcomeReported = false
        fallbackReporter.failureReported = false
        fallbackReporter.resumedAtMs = null
        fallbackReporter.crashReporter.setCustomKey("audio_decoder_policy", fallbackReporter.fallback.describe())

        decoderLastRetryUsed = false
        decoderLastRetrySwitchCount = 0
        decoderQuickRetrySwitchCount = 0
        decoderStabilityJob?.cancel()
        logRecovery(
            "audio decoder policy:" + audioDecoderFallback.describe() + "; ffmpeg available=" +
                FfmpegLibrary.isAvailable() + " aac=" + FfmpegLibrary.supportsFormat(MimeTypes.AUDIO_AAC)
        )
        // Logs every output device as "type:productName", or "none" when there is no output
        // device.
        val outputs = audioOutputMonitor.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).toList()
        playerLogBuffer.append(
            "OUT",
            "audio outputs: " + if (outputs.isEmpty()) {
                "none"
            } else {
                outputs.joinToString { device -> "${device.type}:${device.productName}" }
            },
        )
        viewModelScope.launch { preparePlayback() }
    }

    // Cancelling first keeps exactly one position loop running.
    fun startPositionUpdates() {
        positionUpdateJob?.cancel()
        positionUpdateJob = viewModelScope.launch { PositionUpdatesLoop(this@PlayerViewModel)(this) }
    }

    suspend fun checkAuthorization() {
        PlayerViewModelTask(this, 0)()
    }

    /** The route's movie: its signed playlist, the position to resume at (seconds) and its title. */
    fun setMovieData() {
        setState {
            copy(
                contentType = ContentType.Movie,
                lastWatchedPosition = playerValue.position,
                movieAlphaId = playerValue.movieAlphaId,
                movieId = playerValue.movieId.toString(),
                playlistUriList = listOf(playerValue.movieHls),
                title = playerValue.title,
            )
        }
    }

    /**
     * The route's season in its release group from the chosen episode, then the season's playlist
     * (which starts the player) and its release groups.
     */
    suspend fun setSeriesData() {
        // The route's chosen index sets both episodeChosenIndex and currentEpisodeNumber, and the
        // route's rg becomes rgChosen.
        setState {
            copy(
                contentType = ContentType.Series,
                lastWatchedPosition = playerValue.position,
                seasonId = playerValue.seriesSeasonId,
                seriesSeasonNumber = playerValue.seriesSeasonNumber,
                episodeChosenIndex = playerValue.seriesEpisodeChosenIndex,
                rgChosen = playerValue.seriesRgChosen,
                currentEpisodeNumber = playerValue.seriesEpisodeChosenIndex,
                title = playerValue.title,
            )
        }
        // The playlist task starts the player, and the release groups are loaded only after that
        // task returns.
        PlayerViewModelTask(this, 1)()
        loadReleaseGroups(playerValue.seriesSeasonId)
    }

    suspend fun loadOfflineMovie() {
        PlayerViewModelTask(this, 4)()
    }

    suspend fun loadOfflineSeries() {
        PlayerViewModelTask(this, 5)()
    }

    /** A refreshed signed playlist takes the old URL's place, so a rebuilt media item plays the new one. */
    fun onPlaylistRefresh(event: PlaylistRefreshEvent) {
        // Every event is logged. Only a Refreshed event that changed the URL rewrites the list,
        // and entries other than oldUrl are left as they are.
        logRecovery(event.describe())
        if (event is PlaylistRefreshEvent.Refreshed && event.changed) {
            setState { copy(playlistUriList = playlistUriList.map { if (it == event.oldUrl) event.newUrl else it }) }
        }
    }

    fun playNextEpisode() {
        val currentIdx = player.currentMediaItemIndex
        // The upper bound comes from playlistUriList, not from the player's item count. On the
        // last item nothing happens.
        if (currentIdx < currentState.playlistUriList.size - 1) {
            player.seekTo(currentIdx + 1, 0)
            player.prepare()
            player.playWhenReady = true
        }
    }

    fun playPreviousEpisode() {
        val currentIdx = player.currentMediaItemIndex
        // On the first item nothing happens. Otherwise the previous item starts from 0.
        if (currentIdx > 0) {
            player.seekTo(currentIdx - 1, 0)
            player.prepare()
            player.playWhenReady = true
        }
    }

    /** Plays the chosen audio track, whose id is "<group index>-<track index>" in the player's tracks. */
    fun selectAudio(audio: AudioTrackReceived) {
        // The id must split into two integers on "-". An index of a group that no longer exists
        // returns without changing the selection or the state.
        val (groupIndex, trackIndex) = audio.id.split("-").map { it.toInt() }
        val group = player.currentTracks.groups.getOrNull(groupIndex) ?: return
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
            .build()
        setState { copy(currentAudioTrack = audio) }
    }

    /**
     * Shows the chosen subtitles, whose id is "<language>-<track index>" in the text group of that
     * language; "off" turns them off, as the user's own choice.
     */
    fun selectSubtitle(received: SubtitleReceived) {
        if (received.id == "off") {
            disableSubtitles()
            setState { copy(currentSubtitle = received, isOffSubtitleManuallyInstalled = true) }
            return
        }
        // The track index follows the last "-" and the group is matched by language. A track
        // without a language compares as "unknown", so received.language must use that same
        // placeholder.
        val trackIndex = received.id.substringAfterLast('-').toInt()
        val group = player.currentTracks.groups.firstOrNull {
            it.type == C.TRACK_TYPE_TEXT && trackIndex < it.length &&
                (it.getTrackFormat(trackIndex).language ?: "unknown") == received.language
        } ?: return
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
            .build()
        setState { copy(currentSubtitle = received, isOffSubtitleManuallyInstalled = false) }
    }

    companion object {
        /**
         * The PlaybackException IO codes that are grouped together as network failures.
         */
        val NETWORK_ERROR_CODES = setOf(
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
            PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
            PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE,
        )

        /**
         * The label falls back to the language, and the language falls back to "unknown". Example:
         * codecs "mp4a.40.2, ec+3" or the mime type "audio/eac3-joc" gives "Atmos". Otherwise 6, 7
         * and 8 channels give "5.1", "6.1" and "7.1", and any other count gives null.
         */
        fun toAudioTrackReceived(format: Format, id: String): AudioTrackReceived {
            val language = format.language ?: "unknown"
            val label = format.label ?: language
            val sampleMimeType = format.sampleMimeType
            val codecs = format.codecs
            val channelCount = format.channelCount
            val channels = if (sampleMimeType.equals("audio/eac3-joc", ignoreCase = true)) {
                "Atmos"
            } else if (codecs != null && codecs.split(',').any { it.trim().equals("ec+3", ignoreCase = true) }) {
                "Atmos"
            } else {
                when (channelCount) {
                    6 -> "5.1"
                    7 -> "6.1"
                    8 -> "7.1"
                    else -> null
                }
            }
            return AudioTrackReceived(id, label, language, channels)
        }
    }
}
