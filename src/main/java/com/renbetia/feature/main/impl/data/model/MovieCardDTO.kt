/*
 * Describes a movie card decoded with kotlinx.serialization, where SerialName maps the snake_case
 * input keys onto camelCase properties.
 */
package com.renbetia.feature.main.impl.data.model

import com.renbetia.core.data.model.CoverDTO
import com.renbetia.core.data.model.UserFavouriteDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only covers and user have defaults, so either may be missing from the input and becomes null;
 * id, imdb, kp and idAlpha can never be null.
 */
@Serializable
data class MovieCardDTO(
    val id: Int,
    val imdb: Boolean,
    val kp: Boolean,
    val runtime: Int?,
    val progress: Boolean?,
    val covers: CoverDTO? = null,
    @SerialName("id_alpha")
    val idAlpha: String,
    @SerialName("imdb_rating")
    val imdbRating: Double?,
    @SerialName("kp_rating")
    val kpRating: Double?,
    @SerialName("release_date")
    val releaseDate: String?,
    @SerialName("ru_title")
    val ruTitle: String?,
    val user: UserFavouriteDTO? = null,
)
