/*
 * Holds one recent movie and one recent series entry; key becomes zero when the input omits it.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LastWatchedDTO(
    val key: Int = 0,
    val movie: MovieRecentDTO,
    val serial: SeriesRecentDTO,
)
