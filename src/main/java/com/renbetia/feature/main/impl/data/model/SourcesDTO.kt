/*
 * Reads the nullable "default" JSON key into defaultSource; null is accepted.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SourcesDTO(
    @SerialName("default") val defaultSource: String?
)
