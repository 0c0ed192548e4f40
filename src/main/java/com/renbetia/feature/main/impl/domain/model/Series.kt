package com.renbetia.feature.main.impl.domain.model

import com.renbetia.core.domain.model.Cover

/**
 * Ratings, cast, likes, logo and the userLast fields are nullable and may be absent.
 */
data class Series(
    val id: Int,
    val tvShow: String,
    val name: String,
    val eName: String,
    val about: String,
    val covers: Cover?,
    val backdrop: Cover?,
    val country: String,
    val favAmount: Int,
    val genres: List<Genre>,
    val imdbRating: Double?,
    val imdbUrl: String?,
    val kpRating: Double?,
    val kpId: Int?,
    val networks: List<Network>,
    val seasons: List<Season>,
    val status: String,
    val userFavoriteInSeries: UserFavoriteInSeries?,
    val userLastMediaId: Int?,
    val userLastMediaTime: Int?,
    val userLastSeason: String?,
    val userLastSeasonId: Int?,
    val views: Int,
    val year: Int,
    val yearEnd: Int,
    val cast: Cast?,
    val ageLimits: Int?,
    val titles: List<String>,
    val website: String?,
    val runtime: Int?,
    val likes: ContentLikes?,
    val logo: Cover?,
    val trailers: List<Trailer>
)
