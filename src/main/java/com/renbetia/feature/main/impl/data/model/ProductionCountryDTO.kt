/*
 * Serializable pair of a country's numeric id and name, both required.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductionCountryDTO(
    val id: Int,
    val name: String,
)
