/*
 * Serializable favourite state; SerialName maps the JSON keys fav_kind and is_fav onto camelCase
 * properties.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserFavourite(
    // Тип медиа-контента
    @SerialName("fav_kind")
    val favKind: String?,

    @SerialName("is_fav")
    val isFav: Boolean?,

    val position: Int?,
)
