/*
 * Carries one production company's data as decoded from serialized input with
 * kotlinx.serialization.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing origin_country or logo_alt keys decode to null through their defaults, while id and name
 * must be present.
 */
@Serializable
data class ProductionCompanyDTO(
    val id: Int,
    val name: String,
    @SerialName("origin_country") val originCountry: String? = null,
    @SerialName("logo_alt")       val logoAlt: String? = null
)
