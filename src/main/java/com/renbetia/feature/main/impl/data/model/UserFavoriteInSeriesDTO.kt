/*
 * Decodes a record whose fields are all nullable. Kind and voices default to null when their keys
 * are missing.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UserFavoriteInSeriesDTO(
    val id: Int?,
    val kind: String? = null,
    val notify: Int?,
    val voices: List<Int>? = null,
)
