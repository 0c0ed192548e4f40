/*
 * Holds what offline content work needs: the downloaded-content DAO, the download status provider,
 * the watch-progress DAO, its sync manager and an IO dispatcher. Only a constructor is present,
 * and it just stores them.
 */
package com.renbetia.feature.downloads.impl.data;

import com.renbetia.feature.downloads.impl.data.db.DownloadedContentDao_Impl;
import com.renbetia.feature.downloads.impl.data.db.WatchProgressDao_Impl;
import com.renbetia.feature.downloads.impl.data.media.DownloadStatusProvider;
import com.renbetia.feature.downloads.impl.data.sync.WatchProgressSyncManager;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class OfflineContentRepositoryImpl {

    public final DownloadedContentDao_Impl dao;
    public final DownloadStatusProvider statusProvider;
    public final WatchProgressDao_Impl watchProgressDao;
    public final WatchProgressSyncManager watchProgressSyncManager;
    public final DefaultIoScheduler ioDispatcher;

    public OfflineContentRepositoryImpl(DownloadedContentDao_Impl dao, DownloadStatusProvider statusProvider,
            WatchProgressDao_Impl watchProgressDao, WatchProgressSyncManager watchProgressSyncManager) {
        this.dao = dao;
        this.statusProvider = statusProvider;
        this.watchProgressDao = watchProgressDao;
        this.watchProgressSyncManager = watchProgressSyncManager;
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // The dispatcher is fixed to DefaultIoScheduler.INSTANCE, the scheduler behind
        // Dispatchers.IO, rather than passed in, so a caller cannot supply another one.
        this.ioDispatcher = DefaultIoScheduler.INSTANCE;
    }
}
