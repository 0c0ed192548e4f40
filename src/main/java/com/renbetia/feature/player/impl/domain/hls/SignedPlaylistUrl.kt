package com.renbetia.feature.player.impl.domain.hls

import androidx.compose.runtime.Immutable

@Immutable
data class SignedPlaylistUrl(
    val url: String,
    val expiresAtSec: Long?,
) {
    override fun toString(): String = "SignedPlaylistUrl(${url.mask()})"

    /** Идентичность только по url; expiresAtSec не учитывается. */
    override fun equals(other: Any?): Boolean = other is SignedPlaylistUrl && other.url == url

    /**
     * This agrees with equals, so expiresAtSec never affects equality or the hash.
     */
    override fun hashCode(): Int = url.hashCode()

    /**
     * Group 1 keeps the separator. The value ends at &, # or whitespace.
     */
    companion object {
        /** Подпись в query-параметре `st` (`?st=…` / `&st=…`). */
        @JvmField
        val SIGNATURE_REGEX = Regex("([?&])st=[^&#\\s]*")

        private val EXPIRY_REGEX = Regex("[?&]e=(\\d+)")

        fun mask(url: String): String = url.mask()

        /** The signed playlist of [url] with its expiry (`e`, epoch seconds), or null when unsigned. */
        fun parse(url: String): SignedPlaylistUrl? =
            if (SIGNATURE_REGEX.containsMatchIn(url)) {
                SignedPlaylistUrl(url, EXPIRY_REGEX.find(url)?.groupValues?.get(1)?.toLongOrNull())
            } else {
                null
            }
    }
}

/** The url with the value of its `st` signature hidden, for logs. */
fun String.mask(): String = SignedPlaylistUrl.SIGNATURE_REGEX.replace(this, "$1st=***")
