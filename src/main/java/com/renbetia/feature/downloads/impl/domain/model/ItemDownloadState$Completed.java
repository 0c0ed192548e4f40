/*
 * Singleton state marking a download as complete.
 */
package com.renbetia.feature.downloads.impl.domain.model;

public final class ItemDownloadState$Completed implements ItemDownloadState {
    public static final ItemDownloadState$Completed INSTANCE = new ItemDownloadState$Completed();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemDownloadState$Completed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, because equals treats every instance of this class as equal and the class has
        // no fields to hash.
        return -1256255709;
    }

    @Override
    public final String toString() {
        return "Completed";
    }
}
