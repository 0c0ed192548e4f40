/*
 * Episode media metadata, serializable via kotlinx; every field has a default, so an empty object
 * decodes.
 */
package com.renbetia.feature.downloads.impl.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DlEpisodeMetaDTO(
    val resolution: String? = null,
    val size: Long = 0,
    val h: Int? = null,
    val w: Int? = null,
)
