/*
 * Describes one series record as it is decoded from JSON with kotlinx.serialization, carrying
 * identifiers, names, ratings, counters, nested genre, network, season, cast, like and trailer
 * data, and the user's last watched season and media position.
 */
package com.renbetia.feature.main.impl.data.model

import com.renbetia.core.data.model.CoverDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With the default Json configuration, properties that default to null may be missing from the
 * input, nullable properties without a default (such as imdbRating or cast) must still be present,
 * even if null, and non-null ones such as yearEnd or views must hold a value.
 */
@Serializable
data class SeriesDTO(
    val id: Int,
    @SerialName("tvshow") val tvShow: String,
    val name: String,
    @SerialName("ename") val eName: String,
    val about: String,
    val covers: CoverDTO? = null,
    val backdrops: CoverDTO? = null,
    val country: String,
    @SerialName("fav_amount") val favAmount: Int,
    val genres: List<GenreDTO>,
    @SerialName("imdb_rating") val imdbRating: Double?,
    @SerialName("imdb_url") val imdbUrl: String?,
    @SerialName("kp_rating") val kpRating: Double?,
    @SerialName("kp_id") val kpId: Int?,
    val networks: List<NetworkDTO>,
    val seasons: List<SeasonDTO>,
    val status: String,
    @SerialName("user_favorite") val userFavoriteInSeries: UserFavoriteInSeriesDTO?,
    @SerialName("user_last_media_id") val userLastMediaId: Int?,
    @SerialName("user_last_media_time") val userLastMediaTime: Int?,
    @SerialName("user_last_season") val userLastSeason: String?,
    @SerialName("user_last_season_id") val userLastSeasonId: Int?,
    val views: Int,
    val year: Int,
    @SerialName("year_end") val yearEnd: Int,
    val cast: CastDTO?,
    @SerialName("agelimits") val ageLimits: Int?,
    val titles: List<String>? = null,
    val website: String? = null,
    val runtime: String? = null,
    val like: Int? = null,
    val likes: LikesDTO? = null,
    val logos: CoverDTO? = null,
    val trailers: List<SeriesTrailerDTO>? = null
)
