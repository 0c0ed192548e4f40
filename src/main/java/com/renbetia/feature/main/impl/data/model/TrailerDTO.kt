/*
 * Decodes one trailer entry. Id, path and name need values, while language and size default to
 * null when their keys are missing.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrailerDTO(
    val id: Int,
    val path: String,
    val name: String,
    @SerialName("iso_639_1")
    val language: String? = null,
    val size: Int? = null,
)
