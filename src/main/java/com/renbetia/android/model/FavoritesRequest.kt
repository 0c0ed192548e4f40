/*
 * Serializable favorites request body made of a kind, a notify flag defaulting to 1 and a voices
 * list.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoritesRequest(
    val kind: String,
    val notify: Int = 1,
    val voices: List<String> = emptyList()
) {
    /**
     * Lets callers pass voices as the second positional argument while notify stays at 1.
     */
    constructor(kind: String, voices: List<String>) : this(kind, 1, voices)
}
