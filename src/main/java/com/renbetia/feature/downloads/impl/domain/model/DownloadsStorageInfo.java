/*
 * Value holding total, free and downloads byte counts, compared field by field.
 */
package com.renbetia.feature.downloads.impl.domain.model;

public final class DownloadsStorageInfo {
    public final long downloadsBytes;
    public final long freeBytes;
    public final long totalBytes;

    /**
     * The parameter order is total, free, downloads, unlike the field declarations; callers must
     * pass arguments in this order.
     */
    public DownloadsStorageInfo(long totalBytes, long freeBytes, long downloadsBytes) {
        this.totalBytes = totalBytes;
        this.freeBytes = freeBytes;
        this.downloadsBytes = downloadsBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadsStorageInfo)) {
            return false;
        }
        DownloadsStorageInfo info = (DownloadsStorageInfo) obj;
        return this.totalBytes == info.totalBytes && this.freeBytes == info.freeBytes && this.downloadsBytes == info.downloadsBytes;
    }

    @Override
    public final int hashCode() {
        // Folds total, free and downloads in that order: with 1, 2 and 3 bytes it gives (1*31 +
        // 2)*31 + 3 = 1026.
        return Long.hashCode(this.downloadsBytes) + (Long.hashCode(this.totalBytes) * 31 + Long.hashCode(this.freeBytes)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DownloadsStorageInfo(totalBytes=").append(this.totalBytes).append(", freeBytes=")
                .append(this.freeBytes).append(", downloadsBytes=").append(this.downloadsBytes).append(")").toString();
    }
}
