/*
 * Pairs a map of downloads keyed by string with a paused flag, compared by value so two snapshots
 * with the same content are equal.
 */
package com.renbetia.feature.downloads.impl.data.media;

import androidx.media3.exoplayer.offline.Download;

import java.util.LinkedHashMap;

public final class DownloadsSnapshot {
    public final LinkedHashMap<String, Download> downloads;
    public final boolean downloadsPaused;

    public DownloadsSnapshot(LinkedHashMap<String, Download> downloads, boolean downloadsPaused) {
        // The map is stored as passed, not copied, so later changes by its owner alter this
        // snapshot's equality and hash.
        this.downloads = downloads;
        this.downloadsPaused = downloadsPaused;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadsSnapshot)) {
            return false;
        }
        DownloadsSnapshot downloadsSnapshot = (DownloadsSnapshot) obj;
        // Map equality ignores insertion order, so two LinkedHashMaps with the same entries in a
        // different order still match.
        return this.downloads.equals(downloadsSnapshot.downloads) && this.downloadsPaused == downloadsSnapshot.downloadsPaused;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.downloadsPaused) + (this.downloads.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DownloadsSnapshot(downloads=" + this.downloads + ", downloadsPaused=" + this.downloadsPaused + ")";
    }
}
