/*
 * Holds a season decoded by kotlinx.serialization; both id and the string index are required.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SeasonDTO(
    val id: Int,
    val index: String
)
