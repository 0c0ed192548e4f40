/*
 * Serializable wrapper of one DlEpisodeDTO list, empty when the field is absent.
 */
package com.renbetia.feature.downloads.impl.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SeasonDownloadDTO(
    val abr: List<DlEpisodeDTO> = emptyList(),
)
