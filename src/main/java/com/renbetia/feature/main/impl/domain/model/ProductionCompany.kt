/*
 * Serializable production company record; only logo and logoAlt may be null, so decoding fails if
 * other keys are missing.
 */
package com.renbetia.feature.main.impl.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the JSON keys logo_alt and origin_country onto these camelCase properties.
 */
@Serializable
data class ProductionCompany(
    val id: Int,
    val logo: String?,
    @SerialName("logo_alt") val logoAlt: String?,
    val name: String,
    @SerialName("origin_country") val originCountry: String
)
