/*
 * Value type for a stream quality, compared by resolution and bandwidth, not identity.
 */
package com.renbetia.android.model

class VideoQuality(val resolution: String, val bandwidth: Int) {

    /**
     * Two instances with the same resolution and bandwidth are equal, agreeing with hashCode, so
     * sets and map keys work.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoQuality) return false

        if (resolution != other.resolution) return false
        return bandwidth == other.bandwidth
    }

    override fun hashCode(): Int {
        var result = resolution.hashCode()
        result = 31 * result + bandwidth
        // The always-empty uri slot adds nothing but the last multiplication
        return 31 * result
    }

    /**
     * Prints an empty uri field after bandwidth.
     */
    override fun toString(): String {
        return "VideoQuality(resolution=$resolution, bandwidth=$bandwidth, uri=)"
    }
}
