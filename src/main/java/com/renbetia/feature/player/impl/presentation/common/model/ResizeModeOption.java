/*
 * Immutable pair of a resize mode and a name resource id, compared by value.
 */
package com.renbetia.feature.player.impl.presentation.common.model;

/**
 * Опция масштаба видео.
 */
public final class ResizeModeOption {
    public final int mode;
    public final int nameRes;

    public ResizeModeOption(int mode, int nameRes) {
        this.mode = mode;
        this.nameRes = nameRes;
    }

    /**
     * Both fields count for equality, so the same mode under a different label is a different
     * option.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResizeModeOption)) return false;
        ResizeModeOption that = (ResizeModeOption) o;
        return this.mode == that.mode && this.nameRes == that.nameRes;
    }

    @Override public int hashCode() {
        // Example: mode 2 with nameRes 5 hashes to 31*2+5 = 67.
        return 31 * Integer.hashCode(mode) + Integer.hashCode(nameRes);
    }

    @Override public String toString() {
        return "ResizeModeOption(mode=" + mode + ", nameRes=" + nameRes + ")";
    }
}
