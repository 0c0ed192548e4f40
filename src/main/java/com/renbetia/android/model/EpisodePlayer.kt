/*
 * Serializable episode record holding its RGPlayer list; the preview_alt and is_viewed JSON keys
 * map to camelCase properties.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding works when isLastWatched is missing, because its default fills it with false.
 */
@Serializable
data class EpisodePlayer(
    val id: Int,
    val index: String,
    val name: String,
    val preview: String,
    @SerialName("preview_alt") val previewAlt: String,
    val date: String,
    @SerialName("is_viewed") val isViewed: Int,
    val rgs: List<RGPlayer>,
    val isLastWatched: Boolean = false
)
