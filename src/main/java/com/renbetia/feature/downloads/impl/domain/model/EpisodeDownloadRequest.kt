/*
 * Gathers everything needed to start downloading one series episode: series, season and episode
 * identifiers, artwork, the HLS source and the chosen quality.
 */
package com.renbetia.feature.downloads.impl.domain.model

data class EpisodeDownloadRequest(
    val seriesAlphaId: String,
    val seriesTitle: String,
    val posterUrl: String,
    val previewUrl: String?,
    val seasonId: Int,
    val seasonNumber: String,
    val rgName: String,
    val mediaId: Int,
    val episodeId: Int,
    val episodeIndex: String,
    val episodeName: String,
    val hlsUri: String,
    val option: DownloadQualityOption
)
