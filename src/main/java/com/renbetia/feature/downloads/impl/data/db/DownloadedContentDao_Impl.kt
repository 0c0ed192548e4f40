/*
 * Wraps a RoomDatabase together with an upsert adapter for DownloadedContentEntity and exposes a
 * suspending delete by id.
 */
package com.renbetia.feature.downloads.impl.data.db

import androidx.paging.ConflatedEventBus
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.renbetia.feature.downloads.impl.data.db.entity.DownloadedContentEntity
import kotlin.text.`StringsKt__IndentKt$$ExternalSyntheticLambda0`

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "DEPRECATED_IDENTITY_EQUALS")
class DownloadedContentDao_Impl(
    database: RoomDatabase,
) {
    val __db: RoomDatabase

    val __upsertAdapterOfDownloadedContentEntity = ConflatedEventBus<DownloadedContentEntity>(WatchProgressDaoImpl1(1.toByte()), WatchProgressDaoImpl2(1.toByte()), 16.toByte())

    init {
        this.__db = database
    }

    suspend fun delete(id: String) {
        // Runs the block as a write, not read-only, inside a transaction, and suspends the caller
        // until it finishes.
        performSuspending(__db, false, true, `StringsKt__IndentKt$$ExternalSyntheticLambda0`(id, 11.toByte()))
    }
}
