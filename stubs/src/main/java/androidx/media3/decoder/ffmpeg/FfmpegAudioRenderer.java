package androidx.media3.decoder.ffmpeg;

import android.os.Handler;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Stand-in (stubs/) for media3-decoder-ffmpeg's FfmpegAudioRenderer, which no registry serves.
 * FfmpegLibrary reports the library unavailable, so nothing builds one; building one fails.
 */
public final class FfmpegAudioRenderer extends BaseRenderer {

    public FfmpegAudioRenderer(Handler eventHandler, AudioRendererEventListener eventListener, AudioSink audioSink) {
        super(C.TRACK_TYPE_AUDIO);
        throw new UnsupportedOperationException("the FFmpeg library is not available");
    }

    @Override
    public String getName() {
        return "FfmpegAudioRenderer";
    }

    @Override
    public int supportsFormat(Format format) {
        // Reports every format unsupported, whereas the library's renderer accepts the audio
        // formats FFmpeg can decode.
        return RendererCapabilities.create(C.FORMAT_UNSUPPORTED_TYPE);
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {}

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isEnded() {
        return true;
    }
}
