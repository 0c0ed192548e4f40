/*
 * Singleton state for a paused download, equal to any other instance of its class.
 */
package com.renbetia.feature.downloads.impl.domain.model;

public final class ItemDownloadState$Paused implements ItemDownloadState {
    public static final ItemDownloadState$Paused INSTANCE = new ItemDownloadState$Paused();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemDownloadState$Paused)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With no fields to combine, a constant hash keeps every object that equals matches in the
        // same bucket.
        return 1805184854;
    }

    @Override
    public final String toString() {
        return "Paused";
    }
}
