package com.renbetia.feature.downloads.impl.domain.model;

import androidx.camera.camera2.pipe.CameraId$$ExternalSyntheticOutline0;
import androidx.camera.core.impl.utils.UseCaseUtil$$ExternalSyntheticOutline0;

/**
 * Total and free bytes of a storage volume. The constructor takes total first.
 */
public final class StorageSpace {
    public final long freeBytes;
    public final long totalBytes;

    public StorageSpace(long totalBytes, long freeBytes) {
        this.totalBytes = totalBytes;
        this.freeBytes = freeBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageSpace)) {
            return false;
        }
        StorageSpace storageSpace = (StorageSpace) obj;
        return this.totalBytes == storageSpace.totalBytes && this.freeBytes == storageSpace.freeBytes;
    }

    @Override
    public final int hashCode() {
        // Example: total 10 and free 4 give 10*31 + 4 = 314.
        return Long.hashCode(this.freeBytes) + (Long.hashCode(this.totalBytes) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = UseCaseUtil$$ExternalSyntheticOutline0.m_3(this.totalBytes, "StorageSpace(totalBytes=", ", freeBytes=");
        return CameraId$$ExternalSyntheticOutline0.m(sb, this.freeBytes, ")");
    }
}
