/*
 * Holds one series card decoded by kotlinx.serialization, with the tvshow, imdb_rating, kp_rating
 * and new_episodes keys mapped to differently named properties.
 */
package com.renbetia.feature.main.impl.data.model

import com.renbetia.core.data.model.CoverDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the fields that default to null may be left out of the input; the others have no default.
 */
@Serializable
data class SeriesCardDTO(
    val id: Int,
    val name: String?,
    val progress: ProgressDTO? = null,
    val seasons: String?,
    val year: Int?,
    val covers: CoverDTO? = null,
    val imdb: Boolean,
    val kp: Boolean,
    @SerialName("tvshow") val alphaId: String,
    @SerialName("imdb_rating") val imdbRating: Double? = null,
    @SerialName("kp_rating") val kpRating: Double?,
    @SerialName("new_episodes") val newEpisodes: Int? = null,
)
