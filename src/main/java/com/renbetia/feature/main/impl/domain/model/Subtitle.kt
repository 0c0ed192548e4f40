/*
 * Serializable subtitle with numeric id and title; key iso_639_1 maps to property iso6391.
 */
package com.renbetia.feature.main.impl.domain.model

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class Subtitle(
    val id: Int,
    @SerialName(value = "iso_639_1") val iso6391: String,
    val title: String,
)
