/*
 * Receives Media3 player analytics callbacks and turns each one into a single text entry in the
 * injected PlayerLogBuffer, tagged by area: STA, ERR, AUD, VID, DEC, MET or NET. Most handlers map
 * integer constants to readable names, format fields from the event and append without keeping any
 * state. Two handlers are throttled by the event's realtime clock. Dropped-frame counts are summed
 * between logged entries, while bandwidth estimates that arrive between entries are discarded.
 * Because the class is a singleton, its counters, timestamps and lastAudioDecoderName are shared
 * by every player that uses the instance.
 */
package com.renbetia.feature.player.impl.presentation.common

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.util.Log
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import com.renbetia.feature.player.impl.presentation.common.utils.PlayerLogBuffer
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyDebugAnalyticsListener @Inject constructor(private val logBuffer:PlayerLogBuffer) :
    AnalyticsListener {

    /**
     * Holds the name from the most recent audio decoder initialization and is null before the
     * first one. Decoder release does not clear it, so it can name a decoder that has already been
     * released.
     */
    var lastAudioDecoderName: String? = null

    /**
     * These three fields carry the dropped-frame throttle between callbacks. The timestamp starts
     * at 0, and realtimeMs counts from device boot, so the first nonzero drop is normally logged
     * at once.
     */
    private var lastDroppedLogMs = 0L
    private var droppedFramesAccum = 0
    private var droppedElapsedAccum = 0L

    /**
     * This is updated only when a bandwidth line is actually written, so the 2000 ms window is
     * measured from the last logged estimate.
     */
    private var lastBandwidthLogMs = 0L

    private companion object {
        private const val DROPPED_LOG_COOLDOWN_MS = 2000L
        private const val BANDWIDTH_LOG_COOLDOWN_MS = 2000L

        /**
         * The software prefixes are tested first because they also begin with "omx." or "c2.". For
         * example, "C2.Android.aac.decoder" lowercases to a software match, "OMX.vendor.h264" is
         * hardware, and a name without either prefix is unknown.
         */
        private fun classifyDecoder(decoderName: String): String {
            val n = decoderName.lowercase()
            return when {
                n.startsWith("omx.google.") || n.startsWith("c2.android.") -> "software"
                n.startsWith("omx.") || n.startsWith("c2.") -> "hardware"
                else -> "unknown"
            }
        }

        /**
         * Returns an empty string for anything other than the platform CodecException, including
         * null, so callers can append the result unconditionally. The leading space separates it
         * from the preceding text.
         */
        private fun codecExceptionDetails(e: Throwable?): String {
            if (e !is MediaCodec.CodecException) return ""
            return " [errorCode=${e.errorCode} recoverable=${e.isRecoverable} transient=${e.isTransient} diag=${e.diagnosticInfo}]"
        }

        /**
         * Never returns null; a missing throwable becomes the text "null". A throwable without a
         * message renders as, for example, "IOException:null".
         */
        private fun shortCause(e: Throwable?): String {
            if (e == null) return "null"
            return "${e.javaClass.simpleName}:${e.message}"
        }
    }

    // --- Player state ---

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        // The else branch keeps unrecognized values visible as, for example, "UNKNOWN(7)" instead
        // of dropping them.
        val s = when (state) {
            Player.STATE_IDLE -> "IDLE"
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_READY -> "READY"
            Player.STATE_ENDED -> "ENDED"
            else -> "UNKNOWN($state)"
        }
        logBuffer.append("STA", "Playback state: $s @ ${eventTime.currentPlaybackPositionMs}ms")
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        logBuffer.append("STA", "isPlaying=$isPlaying @ ${eventTime.currentPlaybackPositionMs}ms")
    }

    @SuppressLint("SwitchIntDef")
    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int
    ) {
        val r = when (reason) {
            Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> "USER_REQUEST"
            Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> "AUDIO_FOCUS_LOSS"
            Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> "AUDIO_BECOMING_NOISY"
            Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> "REMOTE"
            Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> "END_OF_MEDIA_ITEM"
            Player.PLAY_WHEN_READY_CHANGE_REASON_SUPPRESSED_TOO_LONG -> "SUPPRESSED_TOO_LONG"
            else -> "UNKNOWN($reason)"
        }
        logBuffer.append("STA", "playWhenReady=$playWhenReady reason=$r @ ${eventTime.currentPlaybackPositionMs}ms")
    }

    override fun onPlaybackSuppressionReasonChanged(
        eventTime: AnalyticsListener.EventTime,
        reason: Int
    ) {
        val r = when (reason) {
            Player.PLAYBACK_SUPPRESSION_REASON_NONE -> "NONE"
            Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS -> "TRANSIENT_AUDIO_FOCUS_LOSS"
            Player.PLAYBACK_SUPPRESSION_REASON_UNSUITABLE_AUDIO_OUTPUT -> "UNSUITABLE_AUDIO_OUTPUT"
            Player.PLAYBACK_SUPPRESSION_REASON_SCRUBBING -> "SCRUBBING"
            else -> "UNKNOWN($reason)"
        }
        logBuffer.append("STA", "playback suppression=$r @ ${eventTime.currentPlaybackPositionMs}ms")
    }

    override fun onPlaybackParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackParameters: PlaybackParameters
    ) {
        // Unlike the other state entries, this one carries no playback position.
        logBuffer.append("STA", "PlaybackParameters speed=${playbackParameters.speed} pitch=${playbackParameters.pitch}")
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        @SuppressLint("SwitchIntDef")
        val r = when (reason) {
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> "AUTO_TRANSITION"
            Player.DISCONTINUITY_REASON_SEEK -> "SEEK"
            Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT -> "SEEK_ADJ"
            Player.DISCONTINUITY_REASON_SKIP -> "SKIP"
            Player.DISCONTINUITY_REASON_REMOVE -> "REMOVE"
            Player.DISCONTINUITY_REASON_INTERNAL -> "INTERNAL"
            Player.DISCONTINUITY_REASON_SILENCE_SKIP -> "SILENCE_SKIP"
            else -> "UNKNOWN($reason)"
        }
        // Both positions come from the PositionInfo arguments and not from eventTime, so the entry
        // shows where playback jumped from and to.
        logBuffer.append("STA", "Discontinuity $r ${oldPosition.positionMs}ms -> ${newPosition.positionMs}ms")
    }

    override fun onMediaItemTransition(
        eventTime: AnalyticsListener.EventTime,
        mediaItem: MediaItem?,
        reason: Int
    ) {
        val r = when (reason) {
            Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> "AUTO"
            Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> "REPEAT"
            Player.MEDIA_ITEM_TRANSITION_REASON_SEEK -> "SEEK"
            Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED -> "PLAYLIST_CHANGED"
            else -> "UNKNOWN($reason)"
        }
        // Prints "uri=null" when there is no media item or it has no local configuration.
        logBuffer.append("STA", "MediaItem transition $r uri=${mediaItem?.localConfiguration?.uri}")
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        val causeShort = shortCause(error.cause)
        // These are the first three frames of the PlaybackException's own stack, not its cause's,
        // joined as "a <- b <- c".
        val stackShort = error.stackTrace.take(3).joinToString(" <- ")

        // Decoder details are added only for the two decoder exception types; every other cause
        // contributes an empty string.
        val decoderDetails = when (val cause = error.cause) {
            is MediaCodecDecoderException -> {
                // For this type, the inner cause may be a platform CodecException, whose code and
                // recoverable/transient flags are appended through codecExceptionDetails.
                val decoderName = cause.codecInfo?.name
                " decoder=$decoderName decoderErrorCode=${cause.errorCode} diag=${cause.diagnosticInfo}${codecExceptionDetails(cause.cause)}"
            }

            is MediaCodecRenderer.DecoderInitializationException -> {
                val decoderName = cause.codecInfo?.name
                " decoder=$decoderName mime=${cause.mimeType} diag=${cause.diagnosticInfo}"
            }

            else -> ""
        }

        // Decoder details come last, each starting with its own space, so the summary line stays
        // parseable when they are absent.
        logBuffer.append("ERR", "PlayerError code=${error.errorCodeName} msg=${error.message} cause=$causeShort stack=$stackShort$decoderDetails")
    }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
        logBuffer.append("STA", "Player released")
    }

    // --- Audio / video / rendering ---

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        logBuffer.append("VID", "Video format: ${format.width}x${format.height}@${format.frameRate} codec=${format.codecs} bitrate=${format.bitrate}")
    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        // Each initialization byte array is rendered as a decimal list, and the whole set is
        // wrapped in brackets. No codec-specific data yields "[]".
        val info = format.initializationData.joinToString(prefix = "[", postfix = "]") {
            it.contentToString()
        }

        // Despite the local names, these values are the format fields unchanged.
        val normalizedCodec = format.codecs
        val normalizedSampleMime = format.sampleMimeType
        val normalizedContainerMime = format.containerMimeType

        logBuffer.append("AUD", buildString{
            append("Audio format: codec=")
            append(normalizedCodec)
            append(" sampleRate=")
            append(format.sampleRate)
            append(" channels=")
            append(format.channelCount)
            append(" bitrate=")
            append(format.bitrate)
            append(" lang=")
            append(format.language)
            append(" container=")
            append(normalizedContainerMime)
            append(" sampleMime=")
            append(normalizedSampleMime)
            append(" label=")
            append(format.label)
            append(" csd=")
            append(info)
            append(" reuse=")
            // Appends "null" when the player supplied no reuse evaluation.
            append(decoderReuseEvaluation?.result)
        })
    }

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {
        logBuffer.append("ERR", "AudioSinkError ${audioSinkError.javaClass.simpleName}: ${audioSinkError.message}")
    }

    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        logBuffer.append("AUD", "Audio underrun bufferSize=$bufferSize bufferMs=$bufferSizeMs sinceLastFeed=${elapsedSinceLastFeedMs}ms")
    }


    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        // Codec details are appended only when the exception is a platform CodecException.
        logBuffer.append("ERR", "VideoCodecError ${error.javaClass.simpleName}: ${error.message}${codecExceptionDetails(error)}")
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializationDurationMs: Long
    ) {
        logBuffer.append("DEC", "Video decoder init: $decoderName (${classifyDecoder(decoderName)}, took ${initializationDurationMs}ms)")
    }

    override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
        logBuffer.append("DEC", "Video decoder released: $decoderName")
    }

    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        logBuffer.append("ERR", "AudioCodecError ${error.javaClass.simpleName}: ${error.message}${codecExceptionDetails(error)}")
    }

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializationDurationMs: Long
    ) {
        logBuffer.append("DEC", "Audio decoder init: $decoderName (${classifyDecoder(decoderName)}, took ${initializationDurationMs}ms)")
        // The entry is logged before the name is stored, so a failure in append would leave the
        // previous name in place.
        lastAudioDecoderName = decoderName
    }

    override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
        logBuffer.append("DEC", "Audio decoder released: $decoderName")
    }

    override fun onRenderedFirstFrame(
        eventTime: AnalyticsListener.EventTime,
        output: Any,
        renderTimeMs: Long
    ) {
        logBuffer.append("VID", "First frame rendered @ ${renderTimeMs}ms")
    }

    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        logBuffer.append("VID", "Video size: ${videoSize.width}x${videoSize.height} par=${videoSize.pixelWidthHeightRatio}")
    }

    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {
        logBuffer.append("VID", "Surface size: ${width}x$height")
    }

    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        // Zero or negative reports are ignored entirely and do not touch the throttle timestamp.
        if (droppedFrames <= 0) return

        // Counts are accumulated even when the entry below is suppressed, so frames are carried
        // into the next logged total rather than lost.
        droppedFramesAccum += droppedFrames
        droppedElapsedAccum += elapsedMs

        val now = eventTime.realtimeMs
        // For example, after a log at 10000 ms, drops at 10500 (3 frames, 500 ms) and 11200 (2,
        // 700) are held. A drop at 12100 (1, 900) then logs "Dropped frames=6 over 2100ms".
        if (now - lastDroppedLogMs < DROPPED_LOG_COOLDOWN_MS) return

        logBuffer.append("VID", "Dropped frames=$droppedFramesAccum over ${droppedElapsedAccum}ms")

        // The totals are reset only after logging, so each report appears in exactly one entry.
        // Drops held after the final logged entry are written only if another drop event arrives.
        droppedFramesAccum = 0
        droppedElapsedAccum = 0L
        lastDroppedLogMs = now
    }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
        // Metadata entries are rendered with their own toString and separated by "; ". An empty
        // Metadata leaves nothing after the colon.
        logBuffer.append("MET", "Metadata @ ${eventTime.currentPlaybackPositionMs}ms: ${
            buildList {
                for (i in 0 until metadata.length()) add(metadata[i].toString())
            }.joinToString("; ")
        }")
    }

    // --- Network / load ---

    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int
    ) {
        logBuffer.append("NET", "LoadStarted uri=${loadEventInfo.uri} type=${mediaLoadData.dataType} track=${mediaLoadData.trackType} retry=$retryCount")
    }

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        logBuffer.append("ERR", "LoadError uri=${loadEventInfo.uri} type=${mediaLoadData.dataType} canceled=$wasCanceled msg=${error.message} cause=${shortCause(error.cause)}")
    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        logBuffer.append("NET", "isLoading=$isLoading @ ${eventTime.currentPlaybackPositionMs}ms")
    }

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        // When the load has no track format, only the track type is logged and the handler returns
        // before reading format fields.
        val fmt = mediaLoadData.trackFormat ?: run {
            logBuffer.append("NET", "DownstreamFormatChanged trackType=${mediaLoadData.trackType}")
            return
        }
        logBuffer.append("NET", "DownstreamFormatChanged trackType=${mediaLoadData.trackType} ${fmt.width}x${fmt.height}@${fmt.frameRate} codec=${fmt.codecs} bitrate=${fmt.bitrate} lang=${fmt.language}")
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        val now = eventTime.realtimeMs
        // An estimate within 2000 ms of the last logged one is dropped, not merged. For example,
        // after a log at 5000 ms, estimates at 6000 and 6999 are discarded and one at 7000 is
        // logged.
        if (now - lastBandwidthLogMs < BANDWIDTH_LOG_COOLDOWN_MS) return
        lastBandwidthLogMs = now

        // Integer division truncates, so 2_499_999 bps prints as 2499 kbps.
        val buffer = "Bandwidth: ${bitrateEstimate / 1_000} kbps (loaded ${totalBytesLoaded}B in ${totalLoadTimeMs}ms)"
        logBuffer.append("NET", buffer)
        // The same line is also written to logcat at info level under the tag "!!!", subject to
        // the same throttle.
        Log.i("!!!", buffer)
    }
}
