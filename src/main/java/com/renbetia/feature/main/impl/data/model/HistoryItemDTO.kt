/*
 * Holds one history record decoded by kotlinx.serialization, with snake_case JSON keys mapped to
 * the camelCase properties through @SerialName.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, type, datetime and logo fields are required; the rest default to null, so records
 * without those keys still decode, and serialAlphaId reads key serial_tvshow.
 */
@Serializable
data class HistoryItemDTO(
    val id: Long,
    val type: String,
    @SerialName("datetime_iso8601") val datetimeIso8601: String,
    @SerialName("logo_alt") val logoAlt: String,

    @SerialName("movie_ru_title") val movieRuTitle: String? = null,
    @SerialName("movie_id_alpha") val movieIdAlpha: String? = null,

    @SerialName("serial_name") val serialName: String? = null,
    @SerialName("serial_tvshow") val serialAlphaId: String? = null,
    @SerialName("season_index") val seasonIndex: String? = null,
    @SerialName("season_id") val seasonId: Int? = null,
    @SerialName("episode_index") val episodeIndex: String? = null,
    @SerialName("media_rg") val mediaRg: String? = null
)
