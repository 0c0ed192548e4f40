/*
 * Bundles a ticket, a movie id and a log string.
 */
package com.renbetia.feature.player.impl.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class MovieTicketRequest(
    val ticket: String,
    val movieId: String,
    val log: String,
)
