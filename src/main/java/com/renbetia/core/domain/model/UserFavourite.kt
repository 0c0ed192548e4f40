/*
 * Nullable favourite details that a SeriesCard carries in userFav; each field must be passed
 * explicitly.
 */
package com.renbetia.core.domain.model

data class UserFavourite(
    val favKind: String?,
    val isFav: Boolean?,
    val position: Int?,
    val favId: Int?,
)
