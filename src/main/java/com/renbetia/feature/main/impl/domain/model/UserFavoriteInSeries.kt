/*
 * Every field is nullable, and voices is a list of unknown element type.
 */
package com.renbetia.feature.main.impl.domain.model

data class UserFavoriteInSeries(
    val id: Int?,
    val kind: String?,
    val notify: Int?,
    val voices: List<*>?,
)
