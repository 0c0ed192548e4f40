/*
 * Declares a kotlinx.serialization model for one content card's JSON, in which every property
 * except id has a default, so absent keys decode without error; snake_case keys map to camelCase
 * properties through SerialName.
 */
package com.renbetia.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * id is the only required field, so decoding throws if it is missing. runtime and year stay raw
 * JsonElement, so callers must handle whatever JSON shape arrives. imdb and kp default to false,
 * while adult defaults to null.
 */
@Serializable
data class ContentCardDataDTO(
    val id: Int,
    val covers: CoverDTO? = null,
    val backdrops: CoverDTO? = null,
    val user: UserFavouriteDTO? = null,
    val imdb: Boolean = false,
    val kp: Boolean = false,
    @SerialName("imdb_rating") val imdbRating: Double? = null,
    @SerialName("kp_rating") val kpRating: Double? = null,
    val agelimits: Int? = null,
    val runtime: JsonElement? = null,
    val url: String? = null,
    val name: String? = null,
    val ename: String? = null,
    val tvshow: String? = null,
    val status: String? = null,
    val country: String? = null,
    val year: JsonElement? = null,
    @SerialName("year_end") val yearEnd: Int? = null,
    val seasons: String? = null,
    @SerialName("imdb_id") val imdbId: String? = null,
    @SerialName("kp_id") val kpId: Int? = null,
    val link: String? = null,
    @SerialName("ru_title") val ruTitle: String? = null,
    @SerialName("origin_title") val originTitle: String? = null,
    @SerialName("id_alpha") val idAlpha: String? = null,
    @SerialName("release_date") val releaseDate: String? = null,
    val adult: Boolean? = null
)
