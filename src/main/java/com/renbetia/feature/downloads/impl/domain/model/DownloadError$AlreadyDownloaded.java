/*
 * Singleton error value reporting that an item is already downloaded, compared by type.
 */
package com.renbetia.feature.downloads.impl.domain.model;

public final class DownloadError$AlreadyDownloaded implements com.renbetia.core.domain.util.Error {
    public static final DownloadError$AlreadyDownloaded INSTANCE = new DownloadError$AlreadyDownloaded();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadError$AlreadyDownloaded)) {
            return false;
        }
        // Any instance of this class counts as equal, so the fixed hash code below keeps equals
        // and hashCode consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1282695743;
    }

    @Override
    public final String toString() {
        return "AlreadyDownloaded";
    }
}
