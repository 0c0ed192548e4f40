package com.renbetia.feature.downloads.impl.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without "media_id", the only field with no default.
 */
@Serializable
internal data class DlEpisodeDTO(
    val title: String = "",
    @SerialName("media_id") val mediaId: Int,
    val meta: DlEpisodeMetaDTO? = null,
    val variants: List<DlVariantDTO> = emptyList(),
)
