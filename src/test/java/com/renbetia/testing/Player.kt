/*
 * Runs the main looper until a test's condition holds, and gives Robolectric the H.264 and AAC
 * decoders it lacks. awaitPlayer stops on a real-time deadline, and on timeout it adds the last 40
 * entries of the app's player log to the failure message. addDecoders, which givePlayback calls,
 * registers each codec twice: once in the codec list and once as a shadow decoder, linked by name.
 * The video decoder copies input to output, while the AAC decoder writes silence sized from the
 * channel count it got when configured.
 */
package com.renbetia.testing

import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import androidx.media3.common.MimeTypes
import com.renbetia.feature.player.impl.presentation.common.utils.PlayerLogBuffer
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/** Runs the main looper (and the player's clock) until [done], at most 60 s. */
fun awaitPlayer(done: () -> Boolean) {
    // The deadline is wall-clock time, so it covers the sleeps, not the looper's simulated time.
    val deadline = System.currentTimeMillis() + 60_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) {
            "timed out; player log:\n" + appBinding<PlayerLogBuffer>().entries.takeLast(40).joinToString("\n")
        }
        // Each pass moves the looper's clock 100 ms and runs whatever fell due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
}

/** The device's H.264 and AAC decoders, which Robolectric lacks: they pass the samples through. */
fun addDecoders() {
    for (mime in listOf(MimeTypes.VIDEO_H264, MimeTypes.AUDIO_AAC)) {
        val format = MediaFormat().apply {
            setString(MediaFormat.KEY_MIME, mime)
            if (mime == MimeTypes.VIDEO_H264) {
                setInteger(MediaFormat.KEY_WIDTH, 1920)
                setInteger(MediaFormat.KEY_HEIGHT, 1080)
            }
        }
        val level = MediaCodecInfo.CodecProfileLevel().apply {
            profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
            level = MediaCodecInfo.CodecProfileLevel.AVCLevel4
        }
        // Only the H.264 entry gets a Baseline level-4 profile and a flexible YUV420 colour
        // format.
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
            .setIsEncoder(false).setProfileLevels(if (mime == MimeTypes.VIDEO_H264) arrayOf(level) else arrayOf())
            .apply { if (mime == MimeTypes.VIDEO_H264) setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)) }
        // This name links the codec-list entry to the decoder registered below.
        val name = "test.decoder.$mime"
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities.build()).build())
        // Input and output buffers are 100,000 bytes each, and the H.264 decoder returns its input
        // unchanged.
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(100_000, 100_000, if (mime == MimeTypes.AUDIO_AAC) AacToSilence() else ShadowMediaCodec.CodecConfig.Codec { input, output -> output.put(input) }))
    }
}

/** Decodes each AAC frame to its 1024 samples of 16-bit silence. */
private class AacToSilence : ShadowMediaCodec.CodecConfig.Codec {
    private var channels = 1

    override fun onConfigured(format: MediaFormat, surface: android.view.Surface?, crypto: android.media.MediaCrypto?, flags: Int) {
        channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
    }

    override fun process(input: java.nio.ByteBuffer, output: java.nio.ByteBuffer) {
        // Moving the position to the limit marks the whole input as consumed.
        input.position(input.limit())
        // For stereo, this writes 1024 samples × 2 bytes × 2 channels, which is 4096 zero bytes
        // per frame.
        output.put(ByteArray(1024 * 2 * channels))
    }
}
