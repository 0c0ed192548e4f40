/*
 * Turns metadata rows and a downloads snapshot into display states. Both mappers look up each
 * row's download by row id and pass it, together with the global paused flag, through toItemState.
 */
package com.renbetia.feature.downloads.impl.data

import androidx.media3.exoplayer.offline.Download

import com.renbetia.core.domain.model.ContentType
import com.renbetia.feature.downloads.impl.data.db.entity.DownloadedContentEntity
import com.renbetia.feature.downloads.impl.data.media.DownloadsSnapshot
import com.renbetia.feature.downloads.impl.domain.model.DownloadedItem
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState

/**
 * Rows with no mediaId are dropped; if two rows share a mediaId, the later row's state wins
 * because associate keeps the last value.
 */
internal fun List<DownloadedContentEntity>.toItemStatesByMediaId(
    snapshot: DownloadsSnapshot
): Map<Int, ItemDownloadState> =
    filter { it.mediaId != null }
        .associate { entity ->
            entity.mediaId!! to toItemState(snapshot.downloads[entity.id], snapshot.downloadsPaused)
        }

/**
 * A row the index does not hold yet is queued. With downloads paused, or stopped one by one, a
 * download that has not finished is paused.
 */
internal fun toItemState(download: Download?, downloadsPaused: Boolean): ItemDownloadState = when {
    // Completed and Failed are tested before the pause check, so a finished or failed download
    // keeps that state even while downloads are paused.
    download == null -> ItemDownloadState.Queued
    download.state == Download.STATE_COMPLETED -> ItemDownloadState.Completed
    download.state == Download.STATE_FAILED -> ItemDownloadState.Failed
    download.state == Download.STATE_STOPPED || downloadsPaused -> ItemDownloadState.Paused
    // The percent is truncated and clamped, so 57.9 becomes 57 and the library's unknown value of
    // -1 becomes 0.
    download.state == Download.STATE_DOWNLOADING -> ItemDownloadState.Downloading(
        download.percentDownloaded.toInt().coerceIn(0, 100),
        download.bytesDownloaded,
    )
    else -> ItemDownloadState.Queued
}

internal fun Iterable<DownloadedContentEntity>.toDownloadedItems(
    snapshot: DownloadsSnapshot
): List<DownloadedItem> =
    map { entity ->
        DownloadedItem(
            id = entity.id,
            contentType = ContentType.valueOf(entity.contentType),
            title = entity.title,
            posterUrl = entity.localPosterPath?.let { "file://$it" } ?: entity.posterUrl,
            previewUrl = entity.localPreviewPath?.let { "file://$it" } ?: entity.previewUrl,
            qualityLabel = entity.qualityLabel,
            sizeBytes = entity.sizeBytes,
            state = toItemState(snapshot.downloads[entity.id], snapshot.downloadsPaused),
            createdAt = entity.createdAt,
            lastPositionSec = entity.lastPositionSec,
            durationSec = entity.durationSec,
            lastWatchedAt = entity.lastWatchedAt,
            movieAlphaId = entity.movieAlphaId,
            movieId = entity.movieId,
            seriesAlphaId = entity.seriesAlphaId,
            seriesTitle = entity.seriesTitle,
            seasonId = entity.seasonId,
            seasonNumber = entity.seasonNumber,
            rgName = entity.rgName,
            mediaId = entity.mediaId,
            episodeId = entity.episodeId,
            episodeIndex = entity.episodeIndex,
            episodeName = entity.episodeName
        )
    }
