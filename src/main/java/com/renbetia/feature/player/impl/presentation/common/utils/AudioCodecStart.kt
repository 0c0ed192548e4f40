/*
 * Value type pairing a decoder name and MIME type with a millisecond time, compared and hashed by
 * all three fields.
 */
package com.renbetia.feature.player.impl.presentation.common.utils

class AudioCodecStart(
    val atMs: Long,
    val decoderName: String,
    val mimeType: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioCodecStart) return false
        if (decoderName != other.decoderName) return false
        if (mimeType != other.mimeType) return false
        return atMs == other.atMs
    }

    /**
     * Folds the same three fields that equals checks, multiplying by 31 at each step, so equal
     * instances always share a hash.
     */
    override fun hashCode(): Int {
        var result = decoderName.hashCode()
        result = 31 * result + mimeType.hashCode()
        return 31 * result + atMs.hashCode()
    }

    override fun toString(): String =
        "AudioCodecStart(decoderName=$decoderName, mimeType=$mimeType, atMs=$atMs)"
}
