package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

/**
 * Items are decoded as SeriesCardDTO right away; a missing "items" key fails decoding.
 */
@Serializable
data class SeriesListDTO(
    val items: List<SeriesCardDTO>
)
