/*
 * Serializable episode record carrying its RGPlayerDTO list.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing duration or isLastWatched decode to null and false; is_viewed stays an integer.
 */
@Serializable
data class EpisodePlayerDTO(
    val id: Int,
    val index: String,
    val name: String,
    @SerialName("preview_alt") val previewAlt: String,
    val date: String,
    @SerialName("is_viewed") val isViewed: Int,
    val duration: Double? = null,
    val rgs: List<RGPlayerDTO>,
    val isLastWatched: Boolean = false
)
