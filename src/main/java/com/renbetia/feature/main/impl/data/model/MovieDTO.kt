package com.renbetia.feature.main.impl.data.model

import com.renbetia.core.data.model.CoverDTO
import com.renbetia.core.data.model.UserFavouriteDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One shape for the full movie and for a movie card in lists: only id, id_alpha and ru_title are
 * required, every other key may be absent.
 */
@Serializable
data class MovieDTO(
    val id: Int,
    val covers: CoverDTO? = null,
    val backdrops: CoverDTO? = null,
    val downloads: List<DownloadDTO>? = null,
    val favorites: Int = 0,
    val genres: List<GenreDTO> = emptyList(),
    @SerialName("id_alpha") val idAlpha: String,
    val imdb: Boolean = false,
    val kp: Boolean = false,
    @SerialName("imdb_rating") val imdbRating: Double? = null,
    @SerialName("imdb_id") val imdbId: String? = null,
    @SerialName("kp_rating") val kpRating: Double? = null,
    @SerialName("kp_id") val kpId: Int? = null,
    @SerialName("origin_title") val originTitle: String? = null,
    @SerialName("origin_lang") val originLang: String? = null,
    val overview: String? = null,
    @SerialName("production_companies") val productionCompanies: List<ProductionCompanyDTO>? = null,
    @SerialName("production_countries") val productionCountries: List<ProductionCountryDTO> = emptyList(),
    @SerialName("release_date") val releaseDate: String = "",
    @SerialName("ru_title") val ruTitle: String,
    val sources: SourcesDTO? = null,
    val status: String = "",
    @SerialName("user") val userFavourite: UserFavouriteDTO = UserFavouriteDTO(),
    val views: Int = 0,
    val cast: CastDTO? = null,
    @SerialName("agelimits") val ageLimits: Int? = null,
    val ad: Boolean? = null,
    @SerialName("audio_tracks") val audioTracks: List<TracksDTO>? = null,
    val subtitles: List<TracksDTO>? = null,
    val runtime: Int? = null,
    val progress: Boolean? = null,
    val trailers: List<TrailerDTO>? = null,
    val tagline: String? = null,
    val budget: Long? = null,
    val revenue: Long? = null,
    val homepage: String? = null,
    val titles: List<String>? = null,
    val languages: List<LanguageDTO>? = null,
    val likes: LikesDTO? = null,
    val like: Int? = null,
    val logos: CoverDTO? = null,
    val dolby: DolbyDTO? = null,
    @SerialName("sprites_secondary") val spritesSecondary: String? = null,
)
