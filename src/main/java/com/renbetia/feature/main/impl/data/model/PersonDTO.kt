package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO для персоны.
 */
@Serializable
data class PersonDTO(
    val id: Int,
    @SerialName("ru_name") val ruName: String,
    @SerialName("en_name") val enName: String,
    @SerialName("photo_alt") val photoAlt: String,
    val description: String? = null
)
