/*
 * Immutable video quality entry made of resolution text and bandwidth, compared by value.
 */
package com.renbetia.feature.player.impl.presentation.common.model;

public final class VideoQuality {
    public final String resolution;
    public final int bandwidth;

    /**
     * Arguments come bandwidth first and resolution second, the reverse of the field order.
     */
    public VideoQuality(int bandwidth, String resolution) {
        this.resolution = resolution;
        this.bandwidth = bandwidth;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoQuality)) return false;
        VideoQuality that = (VideoQuality) o;
        // resolution must be non-null, because equals and hashCode call methods on it. For
        // example, "720p" at 2000 and "720p" at 3000 are not equal.
        return this.resolution.equals(that.resolution) && this.bandwidth == that.bandwidth;
    }

    @Override public int hashCode() {
        return 31 * resolution.hashCode() + bandwidth;
    }

    @Override public String toString() {
        return "VideoQuality(resolution=" + resolution + ", bandwidth=" + bandwidth + ", uri=)";
    }
}
