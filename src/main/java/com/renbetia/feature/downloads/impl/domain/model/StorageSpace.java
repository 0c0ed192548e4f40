/*
 * Value holding a volume's total and free bytes, compared on both fields.
 */
package com.renbetia.feature.downloads.impl.domain.model;

public final class StorageSpace {
    public final long freeBytes;
    public final long totalBytes;

    /**
     * Total comes before free; swapping the arguments swaps their meaning without any error.
     */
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
        // Long.hashCode folds the high and low 32 bits; total 100 and free 40 give 100*31 + 40 =
        // 3140.
        return Long.hashCode(this.freeBytes) + (Long.hashCode(this.totalBytes) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StorageSpace(totalBytes=").append(this.totalBytes).append(", freeBytes=");
        return sb.append(this.freeBytes).append(")").toString();
    }
}
