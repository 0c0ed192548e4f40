/*
 * Holds one favourite record decoded by kotlinx.serialization; serial_id and user_id map to
 * camelCase properties, and voices accepts null.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserFavorite(
    val id: Int,
    val kind: String,
    val notify: Int,
    @SerialName("serial_id") val serialId: Int,
    @SerialName("user_id") val userId: Int,
    val viewed: Int,
    val voices: String?,
)
