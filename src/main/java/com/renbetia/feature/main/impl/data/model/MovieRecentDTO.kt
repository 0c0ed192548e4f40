/*
 * Pairs a nullable MovieDataRecentDTO with an integer time value.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MovieRecentDTO(
    val data: MovieDataRecentDTO?,
    val time: Int,
)
