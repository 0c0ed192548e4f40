/*
 * Serializable favourite record with kind, flag, position and id, each left null when its JSON key
 * is absent.
 */
package com.renbetia.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserFavouriteDTO(
    @SerialName("fav_kind") val favKind: String? = null,
    @SerialName("is_fav") val isFav: Boolean? = null,
    val position: Int? = null,
    @SerialName("fav_id") val favId: Int? = null
)
