/*
 * Carries a refreshed playlist url with optional expiry and content details; toString masks the
 * url's st signature value for logging.
 */
package com.renbetia.feature.player.impl.domain.hls


data class RefreshedPlaylist(
    val url: String,
    val expireSec: Long?,
    val contentType: String?,
    val contentId: Long?,
    val hlsType: String?,
    val changed: Boolean,
) {
    override fun toString(): String =
        "RefreshedPlaylist(url=${url.mask()}, expireSec=$expireSec, contentType=$contentType, contentId=$contentId, hlsType=$hlsType, changed=$changed)"
}
