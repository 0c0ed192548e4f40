/*
 * Gathers a movie's identifiers, artwork, HLS source, chosen quality and duration for starting a
 * download.
 */
package com.renbetia.feature.downloads.impl.domain.model

data class MovieDownloadRequest(
    val movieAlphaId: String,
    val movieId: Int,
    val title: String,
    val posterUrl: String,
    val hlsUri: String,
    val option: DownloadQualityOption,
    val durationSec: Int
)
