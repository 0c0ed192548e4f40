/*
 * Serializable body of three required non-null strings; movieId is written and read under the JSON
 * key movie_id.
 */
package com.renbetia.feature.player.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MovieTicketRequestDTO(
    val ticket: String,
    @SerialName("movie_id") val movieId: String,
    val log: String
)
