/*
 * Decoded with kotlinx.serialization; no property has a default, so each JSON key must be present
 * or decoding fails.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoritesResponseDTO(
    val id: Int,
    val kind: String,
    val notify: Int,
    val voices: List<Int>,
)
