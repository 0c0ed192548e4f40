package com.renbetia.feature.main.impl.domain.model

import com.renbetia.core.domain.model.Cover
import com.renbetia.core.domain.model.UserFavourite

/**
 * Equality and copy() cover every property, including list contents.
 */
data class Movie(
    val id: Int,
    val covers: Cover?,
    val backdrop: Cover?,
    val downloads: List<Download>?,
    val favorites: Int,
    val genres: List<Genre>,
    val idAlpha: String,
    val imdbRating: Double?,
    val imdbId: String?,
    val kpRating: Double?,
    val kpId: Int?,
    val originTitle: String?,
    val originLang: String?,
    val overview: String?,
    val productionCompanies: List<ProductionCompany>?,
    val productionCountries: List<ProductionCountry>,
    val releaseDate: String,
    val ruTitle: String,
    val sources: Sources?,
    val status: String,
    val userFavourite: UserFavourite,
    val views: Int,
    val cast: Cast?,
    val ageLimits: Int?,
    val ad: Boolean,
    val audioTracks: List<AudioTrack>,
    val subtitles: List<Subtitle>,
    val runtime: Int?,
    val trailers: List<Trailer>,
    val tagline: String?,
    val budget: Long?,
    val revenue: Long?,
    val homepage: String?,
    val titles: List<String>,
    val languages: List<Language>,
    val likes: ContentLikes?,
    val logo: Cover?,
    val dolby: DolbyAudio?,
    val spritesSecondary: String? = null,
)
