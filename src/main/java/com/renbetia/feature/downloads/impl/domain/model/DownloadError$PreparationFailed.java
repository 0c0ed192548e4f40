/*
 * Singleton error value reporting that preparing a download failed.
 */
package com.renbetia.feature.downloads.impl.domain.model;

public final class DownloadError$PreparationFailed implements com.renbetia.core.domain.util.Error {
    public static final DownloadError$PreparationFailed INSTANCE = new DownloadError$PreparationFailed();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadError$PreparationFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, which treats every instance of this class as equal;
        // toString returns the bare case name.
        return 622585302;
    }

    @Override
    public final String toString() {
        return "PreparationFailed";
    }
}
