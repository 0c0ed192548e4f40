/*
 * Serializable body carrying a single required non-null url string and no other fields.
 */
package com.renbetia.feature.player.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PlaylistRefreshRequestDTO(
    val url: String
)
