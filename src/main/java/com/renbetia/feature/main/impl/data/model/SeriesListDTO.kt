package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

/**
 * Items stay raw JSON to be decoded later; a missing "items" key fails decoding.
 */
@Serializable
data class SeriesListDTO(
    val items: List<SeriesCardDTO>
)
