/*
 * Serializable string and DlReleaseGroupDTO lists, each defaulting to empty when absent.
 */
package com.renbetia.feature.downloads.impl.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SeasonDlListDTO(
    val ql: List<String> = emptyList(),
    val rg: List<DlReleaseGroupDTO> = emptyList(),
)
