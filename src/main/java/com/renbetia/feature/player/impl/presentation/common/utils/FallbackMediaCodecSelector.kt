package com.renbetia.feature.player.impl.presentation.common.utils

import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import javax.inject.Inject
import javax.inject.Singleton

/**
 * MediaCodecSelector that skips audio decoders listed in [excludedAudioDecoders].
 * The set is replaced rather than mutated, so codec init threads see it via volatile visibility.
 */
@Singleton
class FallbackMediaCodecSelector @Inject constructor() : MediaCodecSelector {
    @Volatile var excludedAudioDecoders: Set<String> = emptySet()

    fun exclude(decoderName: String) {
        // Adding a name that is already excluded leaves the set unchanged.
        excludedAudioDecoders = excludedAudioDecoders + decoderName
    }

    /**
     * Decoders for [mimeType] on this device in preference order,
     * other than [name] and the already-excluded ones.
     */
    fun alternativesTo(name: String, mimeType: String): List<String> = try {
        // Lists non-secure, non-tunneling decoders in MediaCodecUtil order. A failed query gives
        // no alternatives instead of an exception.
        MediaCodecUtil.getDecoderInfos(mimeType, false, false)
            .map { it.name }
            .filterNot { it == name || it in excludedAudioDecoders }
    } catch (e: MediaCodecUtil.DecoderQueryException) {
        emptyList()
    }

    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean,
    ): List<MediaCodecInfo> {
        val infos = MediaCodecUtil.getDecoderInfos(
            mimeType, requiresSecureDecoder, requiresTunnelingDecoder
        )
        // The volatile field is read once, so the check and the filter below use the same set.
        val excluded = excludedAudioDecoders
        // Video and other non-audio types are never filtered.
        if (excluded.isEmpty() || !MimeTypes.isAudio(mimeType)) return infos
        val filtered = infos.filter { it.name !in excluded }
        // If everything is filtered out, keep original list
        // (prevents ExoPlayer from terminating with no decoders).
        return filtered.ifEmpty { infos }
    }

}
