/*
 * Serializable record holding a favorites reply's id, kind, notify value and list of voice
 * strings.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoritesResponse(
    val id: Int,
    val kind: String,
    val notify: Int,
    val voices: List<String>
)
