/*
 * Renderer factory whose audio renderers are a fallback-aware platform codec renderer, followed by
 * an FFmpeg renderer when its native library is available. The constructor installs the fallback
 * codec selector, which the base factory passes into buildAudioRenderers. The shared fallback
 * controller and log buffer are handed to the platform renderer.
 */
package com.renbetia.feature.player.impl.presentation.common.utils;

import android.content.Context;
import android.os.Handler;

import androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer;
import androidx.media3.decoder.ffmpeg.FfmpegLibrary;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

import java.util.ArrayList;

public final class SakhRenderersFactory extends DefaultRenderersFactory {
    public final AudioDecoderFallbackController audioDecoderFallback;
    public final PlayerLogBuffer logBuffer;

    public SakhRenderersFactory(Context context, FallbackMediaCodecSelector fallbackMediaCodecSelector, AudioDecoderFallbackController audioDecoderFallbackController, PlayerLogBuffer playerLogBuffer) {
        super(context);
        this.audioDecoderFallback = audioDecoderFallbackController;
        this.logBuffer = playerLogBuffer;
        setMediaCodecSelector(fallbackMediaCodecSelector);
    }

    @Override
    protected final void buildAudioRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, AudioSink defaultAudioSink, Handler handler, AudioRendererEventListener audioRendererEventListener, ArrayList<Renderer> arrayList) {
        // The base implementation is not called, so these are the only audio renderers, with the
        // recoverable one first in the list.
        RecoverableMediaCodecAudioRenderer recorder = new RecoverableMediaCodecAudioRenderer(context, getCodecAdapterFactory(), mediaCodecSelector, handler, audioRendererEventListener, defaultAudioSink, audioDecoderFallback, logBuffer);
        arrayList.add(recorder);
        if (FfmpegLibrary.isAvailable()) {
            // Added after the platform renderer, so it can take formats that renderer reports as
            // unsupported or beyond its capabilities.
            arrayList.add(new FfmpegAudioRenderer(handler, audioRendererEventListener, defaultAudioSink));
        } else {
            // Without the library, the absence is only logged and the platform renderer is the
            // single audio renderer.
            logBuffer.append("REC", "FfmpegAudioRenderer not added: native library unavailable");
        }
    }
}
