/*
 * Wraps a decoded JSON object whose items key holds a list of MovieDTO entries.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MovieListDTO(
    val items: List<MovieDTO>
)
