/*
 * Serializable model of one playlist variant: type and url carry no defaults, while label, height
 * and sizeBytes default to null when absent, and the JSON key size_bytes fills sizeBytes.
 */
package com.renbetia.feature.player.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EpisodePlaylistVariantsDTO(
    val type: String?,
    val url: String?,
    val label: String? = null,
    val height: Int? = null,
    @SerialName("size_bytes") val sizeBytes: Long? = null
)
