/*
 * Decodes one track entry from JSON, where the iso_639_1 key fills language.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TracksDTO(
    val id: Int,
    val title: String,
    @SerialName("iso_639_1")
    val language: String,
)
