package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Одна запись истории.
 */
@Serializable
data class HistoryItem(
    val id: Long,
    val type: String,
    val datetime: String,
    @SerialName("datetime_iso8601") val datetimeIso8601: String,
    @SerialName("logo_w") val logoW: Int,
    @SerialName("logo_h") val logoH: Int,
    val logo: String,
    @SerialName("logo_alt") val logoAlt: String,

    // ── MOVIE FIELDS ──────────────────────────────────────────────
    @SerialName("movie_id") val movieId: Long? = null,
    @SerialName("movie_ru_title") val movieRuTitle: String? = null,
    @SerialName("movie_origin_title") val movieOriginTitle: String? = null,
    @SerialName("movie_id_alpha") val movieIdAlpha: String? = null,
    @SerialName("movie_link") val movieLink: String? = null,

    // ── SERIES FIELDS ─────────────────────────────────────────────
    @SerialName("serial_id") val serialId: Long? = null,
    @SerialName("serial_name") val serialName: String? = null,
    @SerialName("serial_tvshow") val serialTvShow: String? = null,
    @SerialName("serial_link") val serialLink: String? = null,
    @SerialName("season_index") val seasonIndex: String? = null,
    @SerialName("season_id") val seasonId: Int? = null,
    @SerialName("episode_index") val episodeIndex: String? = null,
    @SerialName("media_id") val mediaId: Long? = null,
    @SerialName("media_href") val mediaHref: String? = null,

    // ── SERVER RG FIELDS ──────────────────────────────────────────
    @SerialName("media_rg") val mediaRg: String? = null,
    @SerialName("media_rg_runame") val mediaRgRuName: String? = null,
    @SerialName("media_rg_img") val mediaRgImg: String? = null,
)
