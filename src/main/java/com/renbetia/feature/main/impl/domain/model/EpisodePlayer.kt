/*
 * Immutable value type for one episode; Kotlin generates equals, hashCode and copy from all ten
 * properties.
 */
package com.renbetia.feature.main.impl.domain.model

/**
 * Only duration is nullable, so callers must handle a missing length.
 */
data class EpisodePlayer(
    val key: String,
    val id: Int,
    val index: String,
    val name: String,
    val previewAlt: String,
    val date: String,
    val isViewed: Int,
    val duration: Double?,
    val rgs: List<RGPlayer>,
    val isLastWatched: Boolean
)
