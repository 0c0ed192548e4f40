/*
 * Serializable pair of a nullable recent-movie payload and an integer time.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class MovieRecent(
    val data: MovieDataRecent?,
    val time: Int
)
