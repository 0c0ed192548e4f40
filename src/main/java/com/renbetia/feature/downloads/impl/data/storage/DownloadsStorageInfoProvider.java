package com.renbetia.feature.downloads.impl.data.storage;

import android.content.Context;
import android.os.StatFs;

import com.renbetia.feature.downloads.impl.domain.model.StorageSpace;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Keeps the Context from which download storage figures are read.
 */
public final class DownloadsStorageInfoProvider {

    public final Context context;

    @Inject
    public DownloadsStorageInfoProvider(@ApplicationContext Context context) {
        this.context = context;
    }

    /** Total and free bytes of the volume that holds the app's files, downloads among them. */
    public final StorageSpace readStorageSpace() {
        StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
        return new StorageSpace(stat.getTotalBytes(), stat.getAvailableBytes());
    }
}
