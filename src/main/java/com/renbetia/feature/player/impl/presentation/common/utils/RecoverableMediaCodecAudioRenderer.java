/*
 * Platform-codec audio renderer that reports decoder failures to a shared fallback controller and
 * follows its per-MIME decisions. Codec initialization and input format changes record the codec
 * name and format, and render uses them when a decoder error arrives, asking the controller
 * through onDecoderFailed. If the controller returns a result, the codec is released and the error
 * is rethrown as recoverable; otherwise the original error propagates. supportsFormat reads the
 * controller's MIME states and avoided tracks to refuse or downgrade formats, so another renderer
 * can take them.
 */
package com.renbetia.feature.player.impl.presentation.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * Подкласс MediaCodecAudioRenderer, перехватывающий ошибки декодера и
 * сообщающий о них контроллеру fallback-декодеров.
 */
public final class RecoverableMediaCodecAudioRenderer extends MediaCodecAudioRenderer {

    // Коды ошибок декодера, при которых пробуем переключиться на fallback.
    public static final Set<Integer> DECODER_ERROR_CODES = ArraysKt.toSet(new Integer[]{4001, 4002, 4003, 4004, 4006});

    /**
     * Name of the most recently initialized codec, used as the last resort for the codec name in
     * render.
     */
    public String lastCodecName;
    /**
     * Last input format seen, which supplies the MIME type in render when the exception carries no
     * format.
     */
    public Format lastInputFormat;
    /**
     * Kept so supportsFormat can ask the sink whether it accepts a format directly.
     */
    public final AudioSink audioSink;
    public final AudioDecoderFallbackController fallback;

    public RecoverableMediaCodecAudioRenderer(Context context, MediaCodecAdapter.Factory codecAdapterFactory,
            MediaCodecSelector mediaCodecSelector, Handler eventHandler, AudioRendererEventListener eventListener,
            AudioSink audioSink, AudioDecoderFallbackController fallback, PlayerLogBuffer logBuffer) {
        // The true argument enables decoder fallback in the base renderer, so it tries
        // lower-priority codecs from the selector when one fails to initialize.
        super(context, codecAdapterFactory, mediaCodecSelector, true, eventHandler, eventListener, audioSink);
        this.audioSink = audioSink;
        this.fallback = fallback;
    }

    @Override
    protected final void onCodecInitialized(String codecName, MediaCodecAdapter.Configuration configuration,
            long initializedTimestampMs, long initializationDurationMs) {
        super.onCodecInitialized(codecName, configuration, initializedTimestampMs, initializationDurationMs);
        SystemClock.elapsedRealtime();
        this.lastCodecName = codecName;
        String mimeType = configuration.format.sampleMimeType;
        if (mimeType == null) {
            mimeType = configuration.codecInfo.mimeType;
        }
        // The codec start is stamped with the controller's own clock. It carries the configured
        // format's MIME type, or the codec's MIME type when the format has none.
        fallback.setLastAudioCodecStart(new AudioCodecStart(fallback.getClock().invoke(),
                codecName, mimeType));
    }

    @Override
    protected final void onCodecReleased(String codecName) {
        super.onCodecReleased(codecName);
    }

    @Override
    protected final DecoderReuseEvaluation onInputFormatChanged(FormatHolder formatHolder) throws ExoPlaybackException {
        // Stored before the base call, so the format is still known if that call throws.
        lastInputFormat = formatHolder.format;
        return super.onInputFormatChanged(formatHolder);
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        try {
            super.render(positionUs, elapsedRealtimeUs);
        } catch (ExoPlaybackException e) {
            // type 1 — ошибка рендерера
            if (e.type == ExoPlaybackException.TYPE_RENDERER && DECODER_ERROR_CODES.contains(e.errorCode)) {
                // Only renderer-type errors whose code is in DECODER_ERROR_CODES reach this
                // branch. Every other error is rethrown unchanged below.
                int errorCode = e.errorCode;
                Format rendererFormat = e.rendererFormat;
                // The MIME type comes from the exception's format, then from the last input
                // format. If neither has one, the error is rethrown, because the controller works
                // per MIME type.
                String mimeType = rendererFormat != null ? rendererFormat.sampleMimeType : null;
                if (mimeType == null && lastInputFormat != null) {
                    mimeType = lastInputFormat.sampleMimeType;
                }
                if (mimeType == null) {
                    throw e;
                }
                Throwable cause = e.getCause();
                // The codec name falls back in order: the current codec info, then the codec info
                // inside a decoder or initialization exception cause, then lastCodecName. It can
                // still end up null.
                String codecName = getCodecInfo() != null ? getCodecInfo().name : null;
                if (codecName == null) {
                    String causeCodecName = null;
                    if (cause instanceof MediaCodecDecoderException) {
                        MediaCodecInfo causeCodecInfo = ((MediaCodecDecoderException) cause).codecInfo;
                        if (causeCodecInfo != null) {
                            causeCodecName = causeCodecInfo.name;
                        }
                    } else if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                        MediaCodecInfo causeCodecInfo = ((MediaCodecRenderer.DecoderInitializationException) cause).codecInfo;
                        if (causeCodecInfo != null) {
                            causeCodecName = causeCodecInfo.name;
                        }
                    }
                    codecName = causeCodecName != null ? causeCodecName : lastCodecName;
                }
                // Tells the controller whether the codec failed to start at all, rather than
                // failing while decoding.
                boolean initFailed = errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED;
                if (fallback.onDecoderFailed(mimeType, codecName, e.getErrorCodeName(), initFailed, (byte) 1) != null) {
                    // Releasing first means the retry must initialize a fresh codec. The new
                    // exception keeps the original cause and error code and is flagged
                    // recoverable, so the player may retry instead of stopping.
                    releaseCodec();
                    throw createRendererException(cause != null ? cause : e, rendererFormat, true, errorCode);
                }
            }
            throw e;
        }
    }

    @Override
    protected final int supportsFormat(MediaCodecSelector mediaCodecSelector, Format format)
            throws MediaCodecUtil.DecoderQueryException {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            // An explicit policy stored for this MIME type takes precedence over the platform
            // answer.
            AudioDecoderFallbackController.MimeState state = fallback.getStates().get(mimeType);
            if (state != null) {
                AudioDecoderPolicy policy = state.getPolicy();
                // Политика уже выбрала собственный декодер — сразу отвечаем «подтип не поддерживается»
                // (C.FORMAT_UNSUPPORTED_SUBTYPE), чтобы формат достался рендереру собственного декодера.
                if (policy != null && policy.getUseCustomDecoder()) {
                    return RendererCapabilities.create(C.FORMAT_UNSUPPORTED_SUBTYPE, 0, 0, 0);
                }
            }
        }
        // Only the support field under FORMAT_SUPPORT_MASK is replaced, and the other capability
        // bits of the platform answer are kept. For example, support 4 plus adaptive bits, for an
        // avoided track the sink rejects, becomes the same adaptive bits with support 3.
        int platformResponse = super.supportsFormat(mediaCodecSelector, format);
        // Формат «поддерживается» (4), но трек избегается и аудиосинк его не принимает (0) —
        // понижаем до «превышает возможности» (3).
        return fallback.isTrackAvoided(mimeType) && (platformResponse & RendererCapabilities.FORMAT_SUPPORT_MASK) == C.FORMAT_HANDLED
                && audioSink.getFormatSupport(format) == AudioSink.SINK_FORMAT_UNSUPPORTED ? (platformResponse & ~RendererCapabilities.FORMAT_SUPPORT_MASK) | C.FORMAT_EXCEEDS_CAPABILITIES : platformResponse;
    }
}
