/*
 * Describes one trailer; every field defaults to null, so absent JSON keys decode to null instead
 * of failing, and JSON is_deleted fills isDeleted.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesTrailerDTO(
    val id: Int? = null,
    val site: String? = null,
    val path: String? = null,
    val name: String? = null,
    val lang: String? = null,
    val size: Int? = null,
    @SerialName("is_deleted") val isDeleted: Int? = null
)
