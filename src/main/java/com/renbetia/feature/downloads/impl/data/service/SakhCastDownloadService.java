/*
 * Media3 download service set up through Hilt injection. It hands the framework an injected
 * DownloadManager, schedules restarts through JobScheduler and shows a progress notification while
 * downloads run in the foreground.
 */
package com.renbetia.feature.downloads.impl.data.service;

import android.app.Notification;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.renbetia.android.R;
import com.renbetia.feature.downloads.impl.di.DownloadsMedia3Module;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint(DownloadService.class)
public final class SakhCastDownloadService extends Hilt_SakhCastDownloadService {
    /**
     * A nonzero id keeps the service in the foreground; Media3 treats 0 as background-only.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 1;
    /**
     * JobScheduler job ids must be unique within the app, so no other job may reuse 1.
     */
    private static final int JOB_ID = 1;

    @Inject
    public DownloadManager downloadManagerInstance;
    @Inject
    public DownloadNotificationHelper notificationHelper;

    public SakhCastDownloadService() {
        // The trailing 0 leaves the notification channel without a description string.
        super(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                DownloadsMedia3Module.DOWNLOAD_CHANNEL_ID, R.string.downloads_channel_name, 0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        // Set by Hilt when the Hilt_ base class runs onCreate, before DownloadService asks for its
        // manager.
        return downloadManagerInstance;
    }

    /** Restarts waiting downloads once their network requirement is met again. */
    @Override
    protected Scheduler getScheduler() {
        return new PlatformScheduler(this, JOB_ID);
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        return notificationHelper.buildProgressNotification(
                this, R.drawable.ic_sakh_tv_logo, null, null, downloads, notMetRequirements);
    }
}
