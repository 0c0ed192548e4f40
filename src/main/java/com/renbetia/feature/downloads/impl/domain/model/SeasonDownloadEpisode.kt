package com.renbetia.feature.downloads.impl.domain.model

/** Одна серия в конкретной группе озвучки при скачивании сезона. */
data class SeasonDownloadEpisode(
    val mediaId: Int,
    val sizeBytes: Long,
    val height: Int?,
    val hlsUri: String,
    val rgName: String,
    val titleRaw: String,
)
