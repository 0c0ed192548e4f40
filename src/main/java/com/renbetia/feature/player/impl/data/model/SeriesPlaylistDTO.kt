package com.renbetia.feature.player.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One episode of a season's playlist for a release group; episode_index "0" is the trailer. */
@Serializable
internal data class SeriesPlaylistDTO(
    @SerialName("episode_id") val episodeId: Int,
    @SerialName("episode_index") val episodeIndex: String,
    @SerialName("episode_name") val episodeName: String,
    @SerialName("episode_playlist") val episodePlaylist: String?,
    @SerialName("episode_playlist_variants") val episodePlaylistVariants: List<EpisodePlaylistVariantsDTO> = emptyList(),
    @SerialName("media_id") val mediaId: Int,
    val rg: String,
)
