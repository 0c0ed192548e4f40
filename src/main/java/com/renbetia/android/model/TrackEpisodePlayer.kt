/*
 * Holds one track entry decoded by kotlinx.serialization, whose JSON keys match the property
 * names.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class TrackEpisodePlayer(
    val id: Int,
    val label: String,
    val lang: String,
    val kind: String
)
