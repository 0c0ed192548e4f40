package com.renbetia.feature.downloads.impl.data.storage;

import android.content.Context;

/**
 * Keeps the Context from which download storage figures are read.
 */
public final class DownloadsStorageInfoProvider {

    public final Context context;

    public DownloadsStorageInfoProvider(Context context) {
        this.context = context;
    }
}
