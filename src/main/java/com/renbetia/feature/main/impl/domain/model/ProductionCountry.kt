/*
 * Serializable record pairing a production country's numeric id with its required name.
 */
package com.renbetia.feature.main.impl.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductionCountry(
    val id: Int,
    val name: String
)
