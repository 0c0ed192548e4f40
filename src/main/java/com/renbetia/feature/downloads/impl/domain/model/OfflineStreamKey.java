/*
 * Identifies one stream by period, group and stream index, compared and hashed on all three.
 */
package com.renbetia.feature.downloads.impl.domain.model;

public final class OfflineStreamKey {
    public final int groupIndex;
    public final int periodIndex;
    public final int streamIndex;

    /**
     * Arguments run period, group, stream, while the fields are declared group, period, stream.
     */
    public OfflineStreamKey(int periodIndex, int groupIndex, int streamIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineStreamKey)) {
            return false;
        }
        OfflineStreamKey offlineStreamKey = (OfflineStreamKey) obj;
        return this.periodIndex == offlineStreamKey.periodIndex && this.groupIndex == offlineStreamKey.groupIndex && this.streamIndex == offlineStreamKey.streamIndex;
    }

    @Override
    public final int hashCode() {
        // Hashes period, then group, then stream: indices 0, 1, 2 give (0*31 + 1)*31 + 2 = 33.
        return Integer.hashCode(this.streamIndex) + (Integer.hashCode(this.periodIndex) * 31 + Integer.hashCode(this.groupIndex)) * 31;
    }

    @Override
    public final String toString() {
        // Prints fields in constructor order, not declaration order, for example
        // OfflineStreamKey(periodIndex=0, groupIndex=1, streamIndex=2).
        StringBuilder sb = new StringBuilder("OfflineStreamKey(periodIndex=").append(this.periodIndex)
                .append(", groupIndex=").append(this.groupIndex).append(", streamIndex=");
        return sb.append(this.streamIndex).append(")").toString();
    }
}
