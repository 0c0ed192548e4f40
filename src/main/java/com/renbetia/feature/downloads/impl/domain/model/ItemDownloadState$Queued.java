/*
 * Singleton state marking a download as queued, with no fields.
 */
package com.renbetia.feature.downloads.impl.domain.model;

public final class ItemDownloadState$Queued implements ItemDownloadState {
    public static final ItemDownloadState$Queued INSTANCE = new ItemDownloadState$Queued();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemDownloadState$Queued)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance is equal under equals, so all of them return this same constant hash.
        return 1851809691;
    }

    @Override
    public final String toString() {
        return "Queued";
    }
}
