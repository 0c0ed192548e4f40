/*
 * Turns Media3 player callbacks into view-model state changes and recovery actions. Errors take
 * one of two recovery routes: network errors get retries with exponential backoff, and decoder
 * errors go through the audio decoder fallback chain, then at most one deferred retry per chain
 * switch, then a full stop. Track changes feed the playable audio MIME set to the fallback
 * controller and rebuild the quality, subtitle and audio track lists. Play/pause, suppression and
 * transition events drive the interruption-recovery timers, the buffering indicator and
 * per-episode state. The listener keeps no state of its own: every counter, job and flag lives on
 * the view model, so each callback acts on whatever earlier callbacks left there.
 */
package com.renbetia.feature.player.impl.presentation.common

import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.datasource.HttpDataSource
import androidx.media3.decoder.DecoderException
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import com.renbetia.core.domain.model.ContentType
import com.renbetia.feature.player.impl.domain.hls.SignedPlaylistUrl
import com.renbetia.feature.player.impl.presentation.common.model.SubtitleReceived
import com.renbetia.feature.player.impl.presentation.common.model.VideoQuality
import com.renbetia.feature.player.impl.presentation.common.utils.AudioDecoderFallbackController
import com.renbetia.feature.player.impl.presentation.common.utils.AudioDecoderFallbackReport
import com.renbetia.feature.player.impl.presentation.common.utils.AudioDecoderFallbackReporter
import com.renbetia.feature.player.impl.presentation.common.utils.AudioVariant
import com.renbetia.feature.player.impl.presentation.common.utils.FallbackStep
import com.renbetia.feature.player.impl.presentation.common.utils.RecoverableMediaCodecAudioRenderer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Holds only the view model reference, so its behaviour depends entirely on the counters, jobs and
 * flags earlier callbacks stored on that view model.
 */
class PlayerListener(private val viewModel: PlayerViewModel) : Player.Listener {

    /**
     * Picks one recovery route per error: network retry, the audio decoder fallback chain, or
     * nothing. Each route either schedules or starts retryPlayback(), or stops playback.
     */
    override fun onPlayerError(error: PlaybackException) {
        val player = viewModel.player

        // Logged before any state changes, so the position and item index are the ones at failure
        // time.
        viewModel.logRecovery(
            "onPlayerError code=${error.errorCodeName}(${error.errorCode}) msg=${error.message} " +
                "pos=${player.currentPosition}ms idx=${player.currentMediaItemIndex} " +
                "cause=${error.cause?.javaClass?.simpleName}:${error.cause?.message}"
        )

        //A pending recoverable renderer error may be attached as suppressed; the last one is handled instead
        val decoderDelegate = error.suppressed
            .lastOrNull { it is ExoPlaybackException } as ExoPlaybackException?
        val activeError: PlaybackException = decoderDelegate ?: error
        // When a suppressed delegate exists, every later check uses its error code and renderer
        // format instead of the outer error's.
        if (decoderDelegate != null) {
            viewModel.logRecovery(
                "-> reported error is the pending recoverable one; handling suppressed " +
                    "${decoderDelegate.errorCodeName} (renderer=${decoderDelegate.rendererName}, " +
                    "cause=${decoderDelegate.cause?.javaClass?.simpleName}:${decoderDelegate.cause?.message})"
            )
        }

        when {
            // Network errors never touch the decoder counters. networkRetryAttempts is reset only
            // when STATE_READY is reached.
            activeError.errorCode in PlayerViewModel.NETWORK_ERROR_CODES -> {
                viewModel.hasPendingNetworkError = true
                // The post-increment makes the first error use attempt 0. Worked: attempts 0..4
                // give 1 s, 2 s, 4 s, 8 s and 16 s; attempt 5 and above gives 1000 shl 5 = 32000,
                // capped to 30000. The shift is clamped to 5, so a large count cannot overflow the
                // shift.
                val attempt = viewModel.networkRetryAttempts++
                //Exponential backoff, capped at 30 s
                val delayMs = (1_000L * (1L shl attempt.coerceAtMost(5))).coerceAtMost(30_000L)

                //Look for an HTTP status in the error and its causes (at most 16 deep)
                val response = generateSequence<Throwable>(activeError) { it.cause }
                    .take(16)
                    .firstNotNullOfOrNull {
                        // Each link of the cause chain that is not an invalid-response exception
                        // maps to null, so the first HTTP status found wins. take(16) bounds the
                        // walk even for a very long cause chain.
                        it as? HttpDataSource.InvalidResponseCodeException
                    }
                // The playlist URI is masked before logging. Without an HTTP status the suffix is
                // empty.
                val httpInfo = response?.let {
                    " -> http status ${it.responseCode} uri=${SignedPlaylistUrl.mask(it.dataSpec.uri.toString())}"
                } ?: ""

                viewModel.logRecovery("-> NETWORK retry attempt=${attempt + 1} in ${delayMs}ms$httpInfo")
                // A later network error schedules the next retry with a longer delay, because the
                // attempt counter only resets on STATE_READY.
                viewModel.scheduleRecovery(delayMs) {
                    viewModel.retryPlayback()
                }
            }

            // This branch decides between a chain step (immediate or quick retry), a one-time
            // deferred retry, and a final stop.
            activeError.errorCode in RecoverableMediaCodecAudioRenderer.DECODER_ERROR_CODES -> {
                val fallback = viewModel.audioDecoderFallback
                val delegate = activeError as? ExoPlaybackException
                // A null renderer format leaves both decoderMime and isVideoFailure unset, so the
                // error is logged as outside the chain.
                val sampleMimeType = delegate?.rendererFormat?.sampleMimeType
                // decoderMime is non-null only for audio formats; that picks the audio chain
                // branch below.
                val decoderMime = sampleMimeType?.takeIf { MimeTypes.isAudio(it) }
                val isVideoFailure = sampleMimeType != null && MimeTypes.isVideo(sampleMimeType)
                val failure = activeError.cause

                val chainStep: AudioDecoderFallbackController.Step?
                var videoCoupled = false
                // Non-audio failures enter the chain only through the video-coupled check; every
                // other non-audio failure yields no step.
                if (decoderMime == null) {
                    //A video decoder failing right after an audio decoder start puts the audio decoder under suspicion
                    val step: AudioDecoderFallbackController.Step? = run videoCheck@{
                        if (!isVideoFailure) return@videoCheck null
                        // Without a recorded audio codec start, no audio decoder can be suspected.
                        val start = fallback.lastAudioCodecStart ?: return@videoCheck null
                        val mimeType = start.mimeType
                        val decoderName = start.decoderName
                        // The window 0..2000 excludes starts more than 2 s old and negative gaps.
                        // Worked: audio init at 10000 and video failure at 11500 gives 1500, which
                        // is inside; 12500 would give 2500, which is outside.
                        val elapsedMs = fallback.clock() - start.atMs
                        // The state read, the rejection checks and commitStep all run under the
                        // controller's lock, so they see one consistent states map.
                        synchronized(fallback.lock) {
                            if (elapsedMs in 0L..2000L) {
                                val state = fallback.states[mimeType] ?: AudioDecoderFallbackController.MimeState()
                                // A null rejection means the audio decoder is suspected. Any
                                // string is logged as the reason it was not.
                                val rejection = when {
                                    // Error codes meaning the video decoder cannot handle the
                                    // stream itself clear the audio decoder.
                                    activeError.errorCode in AudioDecoderFallbackController.VIDEO_OWN_FAILURE_CODES ->
                                        "video decoder cannot take the stream itself (${activeError.errorCodeName})"

                                    !mimeType.startsWith("audio/") -> "not audio"
                                    mimeType == "audio/mp4a-latm" -> "audio is already AAC"
                                    else -> {
                                        // Software decoders are never suspected. The lowercase
                                        // form with Locale.ROOT is used for the two platform
                                        // prefixes; the ffmpeg prefix is checked on the name as
                                        // given.
                                        val lowerName = decoderName.lowercase(Locale.ROOT)
                                        if (lowerName.startsWith("omx.google.") ||
                                            lowerName.startsWith("c2.android.") ||
                                            decoderName.startsWith("ffmpeg")
                                        ) {
                                            "not a vendor decoder"
                                        } else if (state.policy.useCustomDecoder || state.policy.avoidTracks) {
                                            "already handled by the chain"
                                        } else if (fallback.playableAudioMimes.contains("audio/mp4a-latm") &&
                                            !fallback.isTrackAvoided("audio/mp4a-latm")
                                        ) {
                                            // Suspected only when an AAC track is playable and not
                                            // avoided, so the switch to another track has
                                            // somewhere to go.
                                            null
                                        } else {
                                            "no playable AAC track"
                                        }
                                    }
                                }
                                val message = "video decoder failed ${elapsedMs}ms after $decoderName init ($mimeType)"
                                if (rejection == null) {
                                    val policy = state.policy
                                    // The policy is copied with the decoder added to its
                                    // exclusions, and the catalog excludes the decoder too.
                                    val newPolicy = policy.copy(excludedDecoders = policy.excludedDecoders + decoderName)
                                    fallback.catalog.exclude(decoderName)
                                    val otherTrack = AudioDecoderFallbackController.Step.OtherTrack
                                    // The reason string starts with "video:"; the failure-report
                                    // check further down looks for that prefix in unpersisted
                                    // steps.
                                    val committed = fallback.commitStep(
                                        mimeType,
                                        state,
                                        newPolicy,
                                        decoderName,
                                        otherTrack,
                                        "video:${activeError.errorCodeName}+${elapsedMs}ms",
                                        2,
                                        false
                                    )
                                    fallback.log("$message — audio decoder suspected")
                                    // The log lists the playable MIME types minus the one whose
                                    // tracks are now avoided.
                                    val playable = fallback.playableAudioMimes - mimeType
                                    fallback.log("audio decoder fallback: $committed; $mimeType tracks avoided, playable: $playable")
                                    // Leaves the run block with the OtherTrack step, which later
                                    // selects the quick 2000 ms retry.
                                    return@videoCheck otherTrack
                                }
                                fallback.log("$message — audio decoder not suspected: $rejection")
                            }
                        }
                        // Reached when the window check failed or a rejection was logged.
                        null
                    }
                    if (step == null) {
                        viewModel.logRecovery(
                            "-> DECODER error outside audio fallback chain " +
                                "(renderer=${delegate?.rendererName}, mime=$sampleMimeType)"
                        )
                    }
                    // Marks that the step came from a video failure; that choice picks the delayed
                    // retry instead of the immediate one.
                    videoCoupled = step != null
                    chainStep = step
                } else if (delegate?.rendererName != "FfmpegAudioRenderer" &&
                    (failure !is DecoderException || failure is MediaCodecDecoderException)
                ) {
                    // The failing decoder name comes from the exception's codec info when it has
                    // one, else from the analytics listener's last audio decoder name.
                    val failedDecoder = when (failure) {
                        is MediaCodecDecoderException -> failure.codecInfo?.name
                        is MediaCodecRenderer.DecoderInitializationException -> failure.codecInfo?.name
                        else -> null
                    } ?: viewModel.analyticsListener.lastAudioDecoderName
                    // The controller decides the next step for this MIME type. The boolean marks
                    // initialization failures, which differ from failures during decoding.
                    chainStep = fallback.onDecoderFailed(
                        decoderMime,
                        failedDecoder,
                        activeError.errorCodeName,
                        activeError.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
                        2
                    )
                } else {
                    //The ffmpeg decoder itself failed: the chain has nothing left for this MIME type
                    synchronized(fallback.lock) {
                        val state = fallback.states[decoderMime] ?: AudioDecoderFallbackController.MimeState()
                        // Records a terminal step for the ffmpeg failure, timestamped with the
                        // controller clock.
                        val step = FallbackStep(decoderMime, "ffmpeg", null, activeError.errorCodeName, 2, false, fallback.clock())
                        // states and sessionSteps are replaced with new collections rather than
                        // mutated, all under the lock.
                        fallback.states = fallback.states + (decoderMime to state.copy(steps = state.steps + step))
                        fallback.sessionSteps = fallback.sessionSteps + step
                        // A persisted policy for this MIME type is removed from the stored
                        // policies, so later sessions do not reuse a chain that ended in failure.
                        if (state.persisted) {
                            fallback.store.save(fallback.deviceKey(), fallback.persistablePolicies(true) - decoderMime)
                            fallback.log("audio decoder chain exhausted: $step; stored policy for $decoderMime dropped")
                        } else {
                            fallback.log("audio decoder chain exhausted: $step")
                        }
                    }
                    chainStep = null
                }

                // Any new decoder error cancels the pending confirmation of unpersisted steps,
                // because playback was not stable.
                viewModel.decoderStabilityJob?.cancel()
                // Compares against the switch count saved when the last deferred retry was
                // scheduled, to tell whether the chain moved since then.
                val switchedChain = fallback.switchCount > viewModel.decoderLastRetrySwitchCount

                if (chainStep != null) {
                    if (videoCoupled) {
                        viewModel.logRecovery(
                            "-> DECODER layer 2: video failed right after the audio decoder start, switching audio to ${chainStep.target}, retryPlayback() in 2000ms"
                        )
                        // Saving the count keeps the quick-retry check below from firing again for
                        // this same switch.
                        viewModel.decoderQuickRetrySwitchCount = fallback.switchCount
                        viewModel.scheduleRecovery(2000L) {
                            viewModel.retryPlayback()
                        }
                        return
                    }
                    viewModel.logRecovery("-> DECODER layer 2: switching to ${chainStep.target}, retryPlayback()")
                    // Cancels any scheduled recovery first, so the immediate retry is not followed
                    // by a second stale one.
                    viewModel.recoveryJob?.cancel()
                    viewModel.retryPlayback()
                    return
                }

                //Video failed shortly after the chain moved audio to another track: one quick retry
                if (isVideoFailure && fallback.switchCount > viewModel.decoderQuickRetrySwitchCount) {
                    // Only a step that has a target counts; it must be the other-track switch and
                    // be at most 2 s old.
                    val lastStep = fallback.sessionSteps.lastOrNull { it.to != null }
                    if (lastStep != null && lastStep.to == "other-track") {
                        val elapsedMs = fallback.clock() - lastStep.atMs
                        if (elapsedMs in 0L..2000L) {
                            viewModel.logRecovery(
                                "-> DECODER video failed right after the audio chain switch " +
                                    "(switches=${fallback.switchCount}), retryPlayback() in 2000ms"
                            )
                            // Saving the count keeps at most one quick retry per chain switch.
                            viewModel.decoderQuickRetrySwitchCount = fallback.switchCount
                            viewModel.scheduleRecovery(2000L) {
                                viewModel.retryPlayback()
                            }
                            return
                        }
                    }
                }

                val retryMessage: String
                // Worked: the first exhausted error schedules a 15 s retry and saves switchCount
                // N. On the next error, a count still at N stops playback, while a count above N
                // allows one more 15 s retry.
                if (viewModel.decoderLastRetryUsed) {
                    if (!switchedChain) {
                        viewModel.logRecovery("-> DECODER chain exhausted, no more automatic retries (manual Play starts a new pass)")
                        // A failure report is sent for audio decoder errors, or when an
                        // unpersisted MIME state holds a video-coupled step.
                        val reportFailure = decoderMime != null ||
                            fallback.states.values.any { state ->
                                !state.persisted && state.steps.any { it.reason.startsWith("video:") }
                            }
                        if (reportFailure) {
                            val reporter = viewModel.fallbackReporter
                            val lastErrorCodeName = activeError.errorCodeName
                            val finalDecoderName = viewModel.analyticsListener.lastAudioDecoderName
                            // failureReported is set before sending, so at most one failure report
                            // goes out per reporter session. An empty step list sends nothing.
                            if (reporter.sessionActive && !reporter.failureReported) {
                                val sessionSteps = reporter.fallback.sessionSteps
                                if (sessionSteps.isNotEmpty()) {
                                    reporter.failureReported = true
                                    val chain = AudioDecoderFallbackReporter.chain(sessionSteps)
                                    val details = reporter.details(finalDecoderName, sessionSteps)
                                    val timeline = reporter.timeline(sessionSteps)
                                    val summary = "$chain: not recovered, no more automatic retries " +
                                        "(lastError=$lastErrorCodeName, $details); steps=[$timeline]"
                                    reporter.send(
                                        AudioDecoderFallbackReport.Failed(summary),
                                        "failed",
                                        sessionSteps,
                                        finalDecoderName
                                    )
                                }
                            }
                        }
                        // The final stop cancels pending recovery and the buffering indicator and
                        // clears both resume flags, so nothing restarts playback on its own. A
                        // manual Play in IDLE clears decoderLastRetryUsed and starts a new pass.
                        viewModel.recoveryJob?.cancel()
                        viewModel.bufferingIndicatorJob?.cancel()
                        viewModel.pendingPlayOnResume = false
                        viewModel.resumeOnForeground = false
                        player.playWhenReady = false
                        viewModel.setState { copy(isPlaying = false, isBuffering = false) }
                        return
                    }
                    retryMessage = "-> DECODER audio chain switched since the last deferred retry " +
                        "(switches=${fallback.switchCount}), one more deferred retry in 15000ms"
                } else {
                    retryMessage = "-> DECODER chain exhausted, one deferred retry in 15000ms"
                }
                viewModel.logRecovery(retryMessage)
                // Marks the deferred retry as used and saves the switch count that the next error
                // will compare against.
                viewModel.decoderLastRetryUsed = true
                viewModel.decoderLastRetrySwitchCount = fallback.switchCount
                viewModel.scheduleRecovery(15000L) {
                    viewModel.retryPlayback()
                }
            }

            else -> {
                viewModel.logRecovery("-> no recovery strategy for this error code")
            }
        }
    }

    /**
     * Updates the buffering, recovery and position-update jobs for each playback state.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                viewModel.bufferingIndicatorJob?.cancel()
                // The success message is logged only when a network error or retry was in
                // progress; the counters are reset in every case.
                if (viewModel.hasPendingNetworkError || viewModel.networkRetryAttempts > 0) {
                    viewModel.logRecovery("STATE_READY — network recovery succeeded, resetting counters")
                }
                viewModel.hasPendingNetworkError = false
                viewModel.networkRetryAttempts = 0
                // A recovery still scheduled is no longer needed once the player is ready.
                viewModel.recoveryJob?.cancel()
                viewModel.recoveryJob = null
                viewModel.setState { copy(isBuffering = false) }
                viewModel.startPositionUpdates()
            }

            Player.STATE_BUFFERING -> {
                viewModel.bufferingIndicatorJob?.cancel()
                // The indicator appears only if buffering lasts over 300 ms. READY, ENDED or a new
                // BUFFERING cancels the job first.
                viewModel.bufferingIndicatorJob = viewModel.viewModelScope.launch {
                    delay(300)
                    viewModel.setState { copy(isBuffering = true) }
                }
            }

            Player.STATE_ENDED -> {
                viewModel.bufferingIndicatorJob?.cancel()
                // At the end, playback is paused and rewound to 0, so Play restarts the item.
                viewModel.player.playWhenReady = false
                viewModel.player.seekTo(0L)
                viewModel.setState { copy(isPlaying = false, isBuffering = false) }
                viewModel.positionUpdateJob?.cancel()
            }

            else -> {
                // IDLE and any other state stop position updates without touching the buffering
                // flag.
                viewModel.positionUpdateJob?.cancel()
            }
        }
    }

    /**
     * Rebuilds the fallback's playable MIME set and the quality, subtitle and audio track lists
     * from the current tracks.
     */
    override fun onTracksChanged(tracks: Tracks) {
        //Supported audio MIME types of the new tracks
        val playable = tracks.groups
            .filter { it.type == C.TRACK_TYPE_AUDIO }
            .flatMap { group ->
                (0 until group.length)
                    .filter { group.isTrackSupported(it) }
                    .mapNotNull { group.getTrackFormat(it).sampleMimeType }
            }
            .toSet()
        val fallback = viewModel.audioDecoderFallback
        // A LinkedHashSet keeps track order. An empty result never overwrites the last known set,
        // and an equal set is neither reassigned nor logged.
        val playableAudio = playable.filterTo(LinkedHashSet()) { it.startsWith("audio/") }
        if (playableAudio.isNotEmpty() && playableAudio != fallback.playableAudioMimes) {
            fallback.playableAudioMimes = playableAudio
            fallback.log("playable audio tracks: $playableAudio")
        }

        // The video, subtitle and audio sections read player.currentTracks rather than the tracks
        // argument.
        val videoFormats = viewModel.player.currentTracks.groups
            .filter { it.type == C.TRACK_TYPE_VIDEO }
        if (videoFormats.isNotEmpty()) {
            //Highest bitrate per resolution
            val variants = LinkedHashMap<String, VideoQuality>()
            videoFormats.forEach { group ->
                for (index in 0 until group.length) {
                    val format = group.getTrackFormat(index)
                    val bitrate = format.bitrate
                    // Formats with unknown dimensions are skipped, so they never become a quality
                    // entry.
                    if (format.width > 0 && format.height > 0) {
                        val resolution = "${format.width}x${format.height}"
                        val existing = variants[resolution]
                        // Worked: 1920x1080 at 3000000 followed by 1920x1080 at 5000000 keeps a
                        // single 1080p entry with 5000000.
                        if (existing == null || existing.bandwidth < bitrate) {
                            variants[resolution] = VideoQuality(bitrate, resolution)
                        }
                    }
                }
            }

            //A single resolution is no choice, the quality list is cleared
            if (variants.size <= 1) {
                // The state is written only when the list is non-empty, which avoids redundant
                // updates on every track change.
                if (viewModel.currentState.availableQualities.isNotEmpty()) {
                    viewModel.setState {
                        copy(
                            availableQualities = emptyList(),
                            currentQuality = null
                        )
                    }
                }
            } else {
                // The "Авто" entry has bandwidth 0 and is always appended last; the fallback below
                // relies on that.
                val newQualities = variants.values + VideoQuality(0, "Авто")
                viewModel.setState { copy(availableQualities = newQualities) }

                //Keep a manually chosen resolution if the new list still has it
                val manualSelection = viewModel.currentState.currentQuality?.resolution
                    ?.takeIf { it != "Авто" }
                // Looks the manual choice up in the just-stored list, so the match carries the new
                // bandwidth value.
                val matched = manualSelection?.let { resolution ->
                    viewModel.currentState.availableQualities.firstOrNull { it.resolution == resolution }
                }

                when {
                    matched != null -> viewModel.setState { copy(currentQuality = matched) }
                    // With no current quality, or one missing from the list, the "Авто" entry is
                    // chosen and applied. A current "Авто" that is still listed is left alone.
                    viewModel.currentState.currentQuality == null ||
                        viewModel.currentState.availableQualities.none {
                            it.resolution == viewModel.currentState.currentQuality?.resolution
                        } -> {
                        //Fall back to the last entry ("Авто")
                        val real = viewModel.currentState.availableQualities.last()
                        viewModel.setState { copy(currentQuality = real) }
                        // Only this branch applies quality parameters; the matched branch just
                        // updates state.
                        viewModel.applyQualityParameters(real)
                    }
                }
            }
        }

        //Subtitles
        if (viewModel.player.currentTracks.groups.isNotEmpty()) {
            val textTracks = viewModel.player.currentTracks.groups
                .filter { it.type == C.TRACK_TYPE_TEXT }
                .flatMap { group ->
                    (0 until group.length).map { index ->
                        val format = group.getTrackFormat(index)
                        // The autoselect flag comes from the format's selection flags and drives
                        // the default choice below.
                        val isAutoSelect = (format.selectionFlags and C.SELECTION_FLAG_AUTOSELECT) != 0
                        // A missing language becomes "unknown", and the label falls back to that
                        // language.
                        val language = format.language ?: "unknown"
                        val label = format.label ?: language
                        // The id combines language with the index inside its own group.
                        val id = "$language-$index"
                        SubtitleReceived(id, label, language, isAutoSelect)
                    }
                }
            // The "off" entry always comes first, with an empty language and no autoselect.
            val subtitles = listOf(SubtitleReceived("off", "Отключить субтитры", "", false)) + textTracks
            viewModel.setState { copy(availableSubtitles = subtitles) }

            val current = viewModel.currentState.currentSubtitle
            // An automatic choice is made only when nothing is selected or "off" was set
            // automatically. Any other current subtitle, including a manual "off", is applied
            // again.
            if (current == null || (current.id == "off" && !viewModel.currentState.isOffSubtitleManuallyInstalled)) {
                val stateSubtitle = viewModel.currentState.currentSubtitle
                if (stateSubtitle == null || stateSubtitle.id == "off") {
                    // The first autoselect track wins; the "off" entry can never match because its
                    // flag is false.
                    val autoSelected = subtitles.firstOrNull { it.isAutoSelect }
                    if (autoSelected != null) {
                        viewModel.setSubtitle(autoSelected)
                    } else {
                        viewModel.disableSubtitles()
                        viewModel.setState { copy(availableSubtitles = subtitles) }
                    }
                }
            } else {
                viewModel.setSubtitle(current)
            }
        }

        //Audio tracks
        if (viewModel.playerValue.contentType == ContentType.Series) {
            // Series content shows no audio track list; the state is written only when something
            // has to be cleared.
            if (viewModel.currentState.availableAudioTracks.isNotEmpty() ||
                viewModel.currentState.currentAudioTrack != null
            ) {
                viewModel.setState {
                    copy(availableAudioTracks = emptyList(), currentAudioTrack = null)
                }
            }
        } else if (viewModel.player.currentTracks.groups.isNotEmpty()) {
            //Currently selected audio track
            val activeGroupTracks = viewModel.player.currentTracks.groups
                .filter { it.type == C.TRACK_TYPE_AUDIO }
                .firstNotNullOfOrNull { group ->
                    (0 until group.length)
                        .firstOrNull { group.isTrackSelected(it) }
                        ?.let { group.getTrackFormat(it) }
                }

            // The selected track is identified by its (language, name) pair, which is also the
            // grouping key below.
            val currentAudioTrack = activeGroupTracks?.let {
                val audioTrack = PlayerViewModel.toAudioTrackReceived(it, "")
                audioTrack.language to audioTrack.name
            }

            //Playable tracks grouped by language and name
            val audioEntries = viewModel.playableAudioTracks()
            // Groups the playable tracks by the same (language, name) key, so each group becomes
            // one list entry.
            val audioByLanguage = audioEntries
                .groupBy {
                    val key = PlayerViewModel.toAudioTrackReceived(it.format, "")
                    key.language to key.name
                }

            // The playing variant is marked supported because it is already decoding.
            val activeVariant = activeGroupTracks?.let { format ->
                AudioVariant(format.sampleMimeType, true, format.channelCount)
            }
            // Empty when nothing is selected or its key has no group.
            val currentLanguageVariants = currentAudioTrack
                ?.let { audioByLanguage[it] }
                .orEmpty()
                .map { it.variant }

            //Unknown channel count is treated as stereo
            val effectiveChannels = { variant: AudioVariant ->
                if (variant.channelCount < 0) 2 else variant.channelCount
            }

            //Stereo is playing while the same language also has a supported multichannel variant
            val hasSubstituteForMultichannel = activeVariant != null &&
                effectiveChannels(activeVariant) <= 2 &&
                currentLanguageVariants.any { it.isSupported && effectiveChannels(it) > 2 }

            // Every group becomes one entry. The current group shows the format actually playing;
            // the others show their best variant.
            val availableAudioTracks = audioByLanguage.map { (track, items) ->
                val format = if (activeGroupTracks != null && track == currentAudioTrack) {
                    activeGroupTracks
                } else {
                    //Prefer supported variants, stereo when a multichannel substitute exists,
                    //then more channels, then AAC
                    val variants = items.map { it.variant }
                    // Unsupported variants are used only when a group has no supported one.
                    var candidates = variants.indices.filter { variants[it].isSupported }
                    if (candidates.isEmpty()) candidates = variants.indices.toList()
                    if (hasSubstituteForMultichannel) {
                        val stereo = candidates.filter { effectiveChannels(variants[it]) <= 2 }
                        if (stereo.isNotEmpty()) candidates = stereo
                    }
                    // Worked: supported EAC3 6ch and AAC 2ch give max channels, so EAC3. If
                    // hasSubstituteForMultichannel holds, the stereo filter leaves AAC. Equal
                    // channel counts prefer AAC.
                    val best = candidates.maxWithOrNull(
                        compareBy<Int>(
                            { effectiveChannels(variants[it]) },
                            { variants[it].mimeType == "audio/mp4a-latm" }
                        )
                    )
                    // Groups from groupBy are never empty, so best is always set and the -1
                    // fallback index is never used.
                    items[best ?: -1].format
                }
                // The entry id is the first item's id, whatever format was chosen.
                PlayerViewModel.toAudioTrackReceived(format, items.first().id)
            }

            // currentAudioTrack stays null when no track is selected or its key is missing from
            // the list.
            viewModel.setState {
                copy(
                    availableAudioTracks = availableAudioTracks,
                    currentAudioTrack = availableAudioTracks.firstOrNull { (it.language to it.name) == currentAudioTrack }
                )
            }
        }
    }

    /**
     * Handles play/pause transitions: playing state, saved state, decoder confirmation, video
     * probing and interruption recovery.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewModel.setState { copy(isPlaying = isPlaying) }
        // hasPlaybackStarted is only ever set here, never cleared.
        if (isPlaying) viewModel.hasPlaybackStarted = true
        viewModel.saveState()

        if (isPlaying) {
            viewModel.decoderStabilityJob?.cancel()
            //Mark the resume after the last fallback step of the session
            val reporter = viewModel.fallbackReporter
            // resumedAtMs is set only if unset or older than the latest step, so it records the
            // first resume after each new fallback step.
            if (reporter.sessionActive) {
                reporter.fallback.sessionSteps.lastOrNull()?.let { lastStep ->
                    if (reporter.resumedAtMs == null || reporter.resumedAtMs!! < lastStep.atMs) {
                        reporter.resumedAtMs = reporter.clock()
                    }
                }
            }
            //Unpersisted fallback steps get confirmed after stable playback
            if (viewModel.audioDecoderFallback.states.values.any { it.steps.isNotEmpty() && !it.persisted }) {
                // Unpersisted steps are only confirmed after 15 s of uninterrupted playing; a pause or a
                // new error cancels the job.
                viewModel.decoderStabilityJob = viewModel.viewModelScope.launch {
                    // The job is stored so the pause branch below and onPlayerError can cancel it.
                    viewModel.checkAudioDecoderFallback()
                }
            }
        } else {
            viewModel.decoderStabilityJob?.cancel()
        }

        // The video probe restarts on every play and is cancelled on every pause.
        viewModel.videoProbeJob?.cancel()
        if (isPlaying) {
            viewModel.videoProbeJob = viewModel.viewModelScope.launch {
                viewModel.probeVideoOutput()
            }
        }

        val recovery = viewModel.interruptionRecovery
        recovery.stableTask?.cancel()
        recovery.stableTask = null
        // After focus re-acquire attempts, 5 s of playing triggers onStablePlayback. Any
        // play/pause change cancels that timer first.
        if (isPlaying && recovery.focusAttempts > 0) {
            recovery.stableTask = recovery.scheduler.schedule(5000L) {
                recovery.onStablePlayback()
            }
        }
    }

    /**
     * Tracks play intent for interruption recovery and starts a new decoder recovery pass on a
     * manual Play after an error.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val player = viewModel.player
        val recovery = viewModel.interruptionRecovery

        //Play requested while idle with an error: start a new recovery pass
        if (playWhenReady && player.playbackState == Player.STATE_IDLE && player.playerError != null) {
            viewModel.logRecovery(
                "playWhenReady=true in IDLE with error -> new recovery pass, retryPlayback()"
            )
            // Clearing the flag gives the new pass its own deferred 15 s retry.
            viewModel.decoderLastRetryUsed = false
            viewModel.recoveryJob?.cancel()
            viewModel.retryPlayback()
        }

        // Playing while in the background clears resumeOnForeground, so returning to the
        // foreground does not trigger another resume.
        if (playWhenReady && !viewModel.isInForeground && viewModel.resumeOnForeground) {
            viewModel.resumeOnForeground = false
            viewModel.logRecovery("playWhenReady=true in background -> resumeOnForeground cleared")
        }

        // Any play request cancels a pending focus re-acquire and the noisy-pause timestamp.
        if (playWhenReady) {
            recovery.playIntent = true
            recovery.focusTask?.cancel()
            recovery.focusTask = null
            recovery.focusAttemptWaiting = false
            recovery.noisyPausedAtMs = null
        } else if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS) {
            val delays = recovery.focusReacquireDelaysMs
            val log = recovery.log
            // Without a prior play intent, nothing is scheduled.
            if (!recovery.playIntent) {
                log("audio focus lost while already paused -> nothing to resume")
            } else {
                recovery.playIntent = false
                recovery.focusTask?.cancel()
                recovery.focusTask = null
                recovery.focusAttemptWaiting = false
                recovery.noisyPausedAtMs = null
                //Re-acquire focus with the configured delays until they run out
                val idx = recovery.focusAttempts
                // focusAttempts only grows in this callback. Worked: with three delays, losses 1
                // to 3 schedule delays[0] to delays[2], and the fourth loss logs that retries ran
                // out.
                if (idx >= delays.size) {
                    log("audio focus lost: $idx re-acquire attempts failed, no more automatic retries (manual Play requests focus again)")
                } else {
                    recovery.focusAttempts++
                    val delay = delays[idx]
                    log("audio focus lost -> re-acquire attempt ${idx + 1}/${delays.size} in ${delay}ms")
                    recovery.focusTask = recovery.scheduler.schedule(delay) {
                        recovery.onFocusTaskDue()
                    }
                }
            }
        } else if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY) {
            // Noisy output stops play intent and every pending task. The stored timestamp lets a
            // later HDMI event decide whether to resume within 10 s.
            recovery.playIntent = false
            recovery.focusTask?.cancel()
            recovery.focusTask = null
            recovery.focusAttemptWaiting = false
            recovery.transientTask?.cancel()
            recovery.transientTask = null
            recovery.noisyPausedAtMs = recovery.clock()
            recovery.log("audio becoming noisy -> paused; resume only if an HDMI output returns within 10000ms")
        } else {
            // Any other pause reason ends play intent and resets the recovery state.
            recovery.playIntent = false
            recovery.reset()
        }

    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // After a seek or other jump, the state takes the player's actual position.
        viewModel.setState { copy(currentPosition = viewModel.player.currentPosition) }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // The duration is re-read from the player on every timeline change.
        viewModel.setState { copy(duration = viewModel.player.duration) }
    }

    /**
     * A transient focus loss arms a 20 s watchdog. Any other suppression reason cancels it.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        val recovery = viewModel.interruptionRecovery
        if (playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS) {
            recovery.transientTask?.cancel()
            recovery.log("transient audio focus loss -> if still suppressed in 20000ms, re-request focus")
            recovery.transientTask = recovery.scheduler.schedule(20000L) {
                recovery.onTransientLossStuck()
            }
            return
        }
        recovery.transientTask?.cancel()
        recovery.transientTask = null
    }

    /**
     * For series only, updates the episode number, release groups, media id and audio selection
     * whenever the playing item changes.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (viewModel.currentState.contentType == ContentType.Series) {
            val isOffline = viewModel.isOffline
            // The episode number follows the item now playing: offline from the item's
            // episodeIndex, online by position (from 0 with a zero episode, else from 1).
            val index = viewModel.player.currentMediaItemIndex
            viewModel.setState {
                copy(
                    currentEpisodeNumber = if (isOffline) {
                        // Worked: online without a zero episode, index 2 gives episode 3. Offline,
                        // episodeIndex "7" gives 7, and a non-numeric value falls back to the
                        // index.
                        playlist.getOrNull(index)?.episodeIndex?.toIntOrNull() ?: index
                    } else if (hasZeroEpisode) index else index + 1,
                )
            }
            // Release groups are only reloaded online with a playlist and a non-zero media id.
            if (!isOffline && viewModel.currentState.playlistUriList.isNotEmpty() &&
                viewModel.currentState.currentMediaId != 0) {
                // seasonId is captured before the coroutine launches, so the load uses the season
                // current at transition time.
                val seasonId = viewModel.currentState.seasonId
                viewModel.viewModelScope.launch {
                    viewModel.loadReleaseGroups(seasonId)
                }
            }
            viewModel.setState {
                // Cleared so the next onTracksChanged picks the audio track from the new item's
                // selection.
                copy(currentAudioTrack = null)
            }
            // Online, the media id is found by matching episodeIndex to the episode number just
            // computed; offline, it is found by playlist position. It is 0 when nothing matches.
            val mediaId = if (!isOffline) {
                val currentEpisodeNumber = viewModel.currentState.currentEpisodeNumber
                viewModel.currentState.playlist
                    .firstOrNull { it.episodeIndex.toIntOrNull() == currentEpisodeNumber }
                    ?.mediaId ?: 0
            } else {
                viewModel.currentState.playlist
                    .getOrNull(viewModel.player.currentMediaItemIndex)
                    ?.mediaId ?: 0
            }
            viewModel.setState { copy(currentMediaId = mediaId) }
            // These run after currentMediaId is stored, so they see the new episode.
            viewModel.refreshCurrentEpisodeAvailability()
            viewModel.checkVoiceChange()
            viewModel.saveState()
        }
    }
}
