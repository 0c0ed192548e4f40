/*
 * Serializable playlist variant made of a type and a url, either of which may be null.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class EpisodePlaylistVariants(
    val type: String?,
    val url: String?
)
