/*
 * Defines the Room row for table watch_progress_queue, where contentKey is the primary key, so
 * each key holds at most one position with its seq.
 */
package com.renbetia.feature.downloads.impl.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "watch_progress_queue")
data class WatchProgressEntity(
    @PrimaryKey val contentKey: String,
    val movieAlphaId: String?,
    val mediaId: Int?,
    val positionSec: Int,
    val seq: Long
)
