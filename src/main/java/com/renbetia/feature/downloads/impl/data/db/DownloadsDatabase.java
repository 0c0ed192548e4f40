package com.renbetia.feature.downloads.impl.data.db;

import androidx.room.RoomDatabase;

/**
 * Room database that exposes the DAOs for downloaded items and watch progress.
 */
public abstract class DownloadsDatabase extends RoomDatabase {
    public abstract DownloadedContentDao_Impl downloadedContentDao();
    public abstract WatchProgressDao_Impl watchProgressDao();
}
