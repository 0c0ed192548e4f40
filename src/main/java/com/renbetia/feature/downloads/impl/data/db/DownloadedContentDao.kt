package com.renbetia.feature.downloads.impl.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import com.renbetia.feature.downloads.impl.data.db.entity.DownloadedContentEntity

/** The downloaded films and episodes, one row per download id. */
@Dao
interface DownloadedContentDao {

    @Upsert
    suspend fun upsert(entity: DownloadedContentEntity)

    @Query("DELETE FROM downloaded_content WHERE id = :id")
    suspend fun delete(id: String)

    @Query("SELECT * FROM downloaded_content WHERE id = :id")
    suspend fun getByKey(id: String): DownloadedContentEntity?

    @Query("DELETE FROM downloaded_content WHERE id = :id")
    suspend fun deleteByKey(id: String)

    @Query("SELECT * FROM downloaded_content")
    suspend fun getAll(): List<DownloadedContentEntity>

    @Query("SELECT * FROM downloaded_content ORDER BY createdAt DESC")
    suspend fun getAllItemsSuspending(): List<DownloadedContentEntity>

    /** The rows as getAllItemsSuspending reads them, again after every change of the table. */
    @Query("SELECT * FROM downloaded_content ORDER BY createdAt DESC")
    fun observeAll(): Flow<List<DownloadedContentEntity>>

    /** Both filters must match; rows with a null seasonId or rgName are never returned. */
    @Query("SELECT * FROM downloaded_content WHERE seasonId = :seasonId AND rgName = :rgName")
    suspend fun getBySeasonAndRg(seasonId: Int, rgName: String): List<DownloadedContentEntity>

    /** Only while durationSec is still 0, so a duration already recorded is never overwritten. */
    @Query("UPDATE downloaded_content SET durationSec = :durationSec WHERE id = :id AND durationSec = 0")
    suspend fun updateDurationById(id: String, durationSec: Int)

    @Query("UPDATE downloaded_content SET lastPositionSec = :positionSec WHERE id = :id")
    suspend fun updateResumeById(id: String, positionSec: Int)

    /** A duration of zero or less keeps the stored one; position and lastWatchedAt are written. */
    @Query("UPDATE downloaded_content SET lastPositionSec = :positionSec, durationSec = CASE WHEN :durationSec > 0 THEN :durationSec ELSE durationSec END, lastWatchedAt = :lastWatchedAt WHERE id = :id")
    suspend fun updateWatchProgress(id: String, positionSec: Int, durationSec: Int, lastWatchedAt: Long)

    @Query("UPDATE downloaded_content SET lastWatchedAt = :lastWatchedAt WHERE id = :id")
    suspend fun updateLastWatchedAtById(id: String, lastWatchedAt: Long)

    @Query("UPDATE downloaded_content SET sizeBytes = :sizeBytes WHERE id = :id")
    suspend fun updateSizeBytesById(id: String, sizeBytes: Long)

    @Query("UPDATE downloaded_content SET localPosterPath = COALESCE(:localPosterPath, localPosterPath), localPreviewPath = COALESCE(:localPreviewPath, localPreviewPath) WHERE id = :id")
    suspend fun updateLocalImagePaths(id: String, localPosterPath: String?, localPreviewPath: String?)
}
