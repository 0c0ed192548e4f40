package com.renbetia.feature.player.impl.domain.model

import androidx.compose.runtime.Immutable

/** One episode of a season's playlist in release group [rg]; episodeIndex "0" is the trailer. */
@Immutable
data class SeriesPlaylist(
    val episodeId: Int,
    val episodeIndex: String,
    val episodeName: String,
    val episodePlaylist: String?,
    val episodePlaylistVariants: List<EpisodePlaylistVariants>,
    val mediaId: Int,
    val rg: String,
)
