/*
 * Holds one person decoded from a search response.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; missing names default to empty strings, and missing kp_id or photo default
 * to null.
 */
@Serializable
data class SearchPersonDTO(
    val id: Int,
    @SerialName("ru_name") val ruName: String = "",
    @SerialName("en_name") val enName: String = "",
    @SerialName("kp_id") val kpId: Int? = null,
    val photo: String? = null
)
