/*
 * Defines the Room row for table downloaded_content, one row per downloaded item keyed by a string
 * id. Each row holds display text and image URLs, optional local image paths, quality and size,
 * the content uri with its stream keys stored as one string, resume progress, and two groups of
 * nullable metadata fields that default to null.
 */
package com.renbetia.feature.downloads.impl.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only durationSec and lastWatchedAt get an SQL column default of 0; lastPositionSec defaults to 0
 * only in Kotlin.
 */
@Entity(tableName = "downloaded_content")
data class DownloadedContentEntity(

    @PrimaryKey
    val id: String,

    val contentType: String,

    val title: String,

    val posterUrl: String,

    // Episode still image
    val previewUrl: String? = null,

    // Local copy of the poster
    val localPosterPath: String? = null,

    // Local copy of the episode still image
    val localPreviewPath: String? = null,

    val qualityLabel: String,

    val height: Int?,

    val sizeBytes: Long?,

    val uri: String,

    val streamKeys: String,

    val createdAt: Long,

    // ---- Resume/progress ----
    val lastPositionSec: Int = 0,
    @ColumnInfo(defaultValue = "0") val durationSec: Int = 0,
    @ColumnInfo(defaultValue = "0") val lastWatchedAt: Long = 0L,

    // ---- Movie meta ----
    val movieAlphaId: String? = null,
    val movieId: Int? = null,

    // ---- Series episode meta ----
    val seriesAlphaId: String? = null,
    val seriesTitle: String? = null,
    val seasonId: Int? = null,
    val seasonNumber: String? = null,
    val rgName: String? = null,
    val mediaId: Int? = null,
    val episodeId: Int? = null,
    val episodeIndex: String? = null,
    val episodeName: String? = null
)
