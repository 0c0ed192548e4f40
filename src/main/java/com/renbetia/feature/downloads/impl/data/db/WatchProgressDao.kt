package com.renbetia.feature.downloads.impl.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.renbetia.feature.downloads.impl.data.db.entity.WatchProgressEntity

/** The queue of watch positions waiting to be sent, in `seq` order. */
@Dao
interface WatchProgressDao {

    @Upsert
    suspend fun upsert(entity: WatchProgressEntity)

    @Query("SELECT COALESCE(MAX(seq),0) FROM watch_progress_queue")
    suspend fun maxSeq(): Long

    /**
     * The max read and the upsert share one transaction, so no other write lands between them.
     * Re-enqueuing a key replaces its row and gives it the newest seq.
     */
    @Transaction
    suspend fun enqueue(contentKey: String, movieAlphaId: String?, mediaId: Int?, positionSec: Int) {
        upsert(WatchProgressEntity(contentKey, movieAlphaId, mediaId, positionSec, maxSeq() + 1L))
    }

    @Query("SELECT * FROM watch_progress_queue ORDER BY seq ASC")
    suspend fun getAll(): List<WatchProgressEntity>

    @Query("SELECT * FROM watch_progress_queue ORDER BY seq ASC")
    suspend fun getAllEntries(): List<WatchProgressEntity>

    /** Removes the key whatever its seq. A missing key changes nothing. */
    @Query("DELETE FROM watch_progress_queue WHERE contentKey = :contentKey")
    suspend fun delete(contentKey: String)

    /**
     * Matching seq as well means a row re-enqueued since it was read keeps its newer seq and
     * survives.
     */
    @Query("DELETE FROM watch_progress_queue WHERE contentKey = :contentKey AND seq = :seq")
    suspend fun deleteIfSeq(contentKey: String, seq: Long)

    @Query("DELETE FROM watch_progress_queue")
    suspend fun deleteAll()
}
