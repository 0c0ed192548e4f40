package com.renbetia.feature.player.impl.data.model

import com.renbetia.feature.player.impl.domain.hls.mask

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response body of a playlist refresh:
 *  - @param url The playlist url; the only required field.
 *  - @param changed Decoded leniently with [FlexibleBooleanSerializer];
 *  defaults to false when absent. All other fields default to null.
 */
@Serializable
internal data class PlaylistRefreshResponseDTO(
    val url: String,
    val expire: Long? = null,
    @SerialName("content_type")
    val contentType: String? = null,
    @SerialName("content_id")
    val contentId: Long? = null,
    @SerialName("hls_type")
    val hlsType: String? = null,
    @Serializable(with = FlexibleBooleanSerializer::class)
    val changed: Boolean = false,
) {
    // The url is masked so the signed playlist url does not end up in logs.
    override fun toString(): String =
        "PlaylistRefreshResponseDTO(" +
            "url=${url.mask()}, " +
            "expire=$expire, " +
            "contentType=$contentType, " +
            "contentId=$contentId, " +
            "hlsType=$hlsType, " +
            "changed=$changed" +
            ")"
}
