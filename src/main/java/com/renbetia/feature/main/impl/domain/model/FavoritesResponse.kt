/*
 * Every field is required here, and voices is typed List<Any>, so elements need casting.
 */
package com.renbetia.feature.main.impl.domain.model

data class FavoritesResponse(
    val id: Int,
    val kind: String,
    val notify: Int,
    val voices: List<Any>
)
