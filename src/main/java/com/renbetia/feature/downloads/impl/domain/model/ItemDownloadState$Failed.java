/*
 * Singleton state marking a download as failed, carrying no error detail.
 */
package com.renbetia.feature.downloads.impl.domain.model;

public final class ItemDownloadState$Failed implements ItemDownloadState {
    public static final ItemDownloadState$Failed INSTANCE = new ItemDownloadState$Failed();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemDownloadState$Failed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash is enough, since the class has no fields and equals accepts any instance of
        // it.
        return 1518529125;
    }

    @Override
    public final String toString() {
        return "Failed";
    }
}
