/*
 * Describes one playable variant of an episode playlist; every field may be null.
 */
package com.renbetia.feature.player.impl.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class EpisodePlaylistVariants(
    val type: String?,
    val url: String?,
    val label: String?,
    val height: Int?,
    val sizeBytes: Long?,
)
