/*
 * Room database at schema version 4 holding downloaded content and watch progress, with one DAO
 * for each.
 */
package com.renbetia.feature.downloads.impl.data.db;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.renbetia.feature.downloads.impl.data.db.entity.DownloadedContentEntity;
import com.renbetia.feature.downloads.impl.data.db.entity.WatchProgressEntity;

/**
 * Raising the version needs another AutoMigration entry or a manual migration; Room derives
 * auto-migrations from the exported schemas of both versions.
 */
@Database(
        entities = {DownloadedContentEntity.class, WatchProgressEntity.class},
        version = 4,
        autoMigrations = {@AutoMigration(from = 2, to = 3), @AutoMigration(from = 3, to = 4)}
)
public abstract class DownloadsDatabase extends RoomDatabase {
    public abstract DownloadedContentDao downloadedContentDao();
    public abstract WatchProgressDao watchProgressDao();
}
