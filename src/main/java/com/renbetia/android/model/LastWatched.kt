/*
 * Serializable pair of one MovieRecent and one SeriesRecent, neither ever null.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class LastWatched(
    val movie: MovieRecent,
    val serial: SeriesRecent
)
