/*
 * State for an active download, carrying its progress percent and the bytes received so far.
 */
package com.renbetia.feature.downloads.impl.domain.model;

public final class ItemDownloadState$Downloading implements ItemDownloadState {
    public final long downloadedBytes;
    public final int percent;

    /**
     * Percent comes first and is stored as given, with no check that it lies in 0 to 100.
     */
    public ItemDownloadState$Downloading(int percent, long downloadedBytes) {
        this.percent = percent;
        this.downloadedBytes = downloadedBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemDownloadState$Downloading)) {
            return false;
        }
        ItemDownloadState$Downloading itemDownloadState$Downloading = (ItemDownloadState$Downloading) obj;
        return this.percent == itemDownloadState$Downloading.percent && this.downloadedBytes == itemDownloadState$Downloading.downloadedBytes;
    }

    @Override
    public final int hashCode() {
        // Combines percent, then bytes: percent 50 and 1000 bytes give 50*31 + 1000 = 2550.
        return Long.hashCode(this.downloadedBytes) + (Integer.hashCode(this.percent) * 31);
    }

    @Override
    public final String toString() {
        return "Downloading(percent=" + this.percent + ", downloadedBytes=" + this.downloadedBytes + ")";
    }
}
