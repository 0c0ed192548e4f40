/*
 * Holds one series' card data as an immutable value. Fields with defaults can be left out when
 * constructing, but name, seasons, year, covers and both ratings must be passed explicitly, even
 * when they are null.
 */
package com.renbetia.core.domain.model

data class SeriesCard(
    val id: Int,
    val alphaId: String,
    val name: String?,
    val progress: Progress? = null,
    val seasons: String?,
    val year: Int?,
    val covers: Cover?,
    val imdb: Boolean,
    val kp: Boolean,
    val imdbRating: Double?,
    val kpRating: Double?,
    val newEpisodes: Int? = null,
    val ename: String? = null,
    val url: String? = null,
    val country: String? = null,
    val status: String? = null,
    val yearEnd: Int? = null,
    val kpId: Int? = null,
    val imdbId: String? = null,
    val runtime: String? = null,
    val userFav: UserFavourite? = null,
    val backdrop: Cover? = null,
    val agelimits: Int? = null,
)
