/*
 * Holds one saved download with its state, chosen quality, size and playback progress.
 */
package com.renbetia.feature.downloads.impl.domain.model

import com.renbetia.core.domain.model.ContentType

/**
 * Movie fields and series, season and episode fields are all nullable, so one type can describe
 * either kind of item.
 */
data class DownloadedItem(
    val id: String,
    val contentType: ContentType,
    val title: String,
    val posterUrl: String,
    val previewUrl: String?,
    val qualityLabel: String,
    val sizeBytes: Long?,
    val state: ItemDownloadState,
    val createdAt: Long,
    val lastPositionSec: Int,
    val durationSec: Int,
    val lastWatchedAt: Long,
    val movieAlphaId: String?,
    val movieId: Int?,
    val seriesAlphaId: String?,
    val seriesTitle: String?,
    val seasonId: Int?,
    val seasonNumber: String?,
    val rgName: String?,
    val mediaId: Int?,
    val episodeId: Int?,
    val episodeIndex: String?,
    val episodeName: String?
)
