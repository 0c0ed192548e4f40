/*
 * Holds a user's favourite state, decoded from the snake_case keys fav_kind and is_fav; favKind
 * accepts null.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @SerialName("fav_kind") val favKind: String?,
    @SerialName("is_fav") val isFav: Boolean,
)
