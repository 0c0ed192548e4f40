package androidx.media3.decoder.ffmpeg;

/**
 * Stand-in (stubs/) for media3-decoder-ffmpeg's FfmpegLibrary, which no registry serves: the
 * native FFmpeg library is never there, so it reports itself unavailable, supports no format and
 * has no version. The player then keeps to the device's MediaCodec decoders.
 */
public final class FfmpegLibrary {

    private FfmpegLibrary() {}

    public static boolean isAvailable() {
        return false;
    }

    public static String getVersion() {
        return null;
    }

    public static boolean supportsFormat(String mimeType) {
        return false;
    }
}
