/*
 * Serializable ticket, movie id and log; movieId is read and written under the key movie_id.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MovieTicketRequest(
    val ticket: String,
    @SerialName("movie_id") val movieId: String,
    val log: String
)
