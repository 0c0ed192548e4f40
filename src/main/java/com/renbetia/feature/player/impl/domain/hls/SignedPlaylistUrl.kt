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
    }
}

/** The url with the value of its `st` signature hidden, for logs. */
fun String.mask(): String = SignedPlaylistUrl.SIGNATURE_REGEX.replace(this, "$1st=***")
