/*
 * Pairs a qualities list with a release groups list, compared by their contents.
 */
package com.renbetia.feature.downloads.impl.domain.model;

import java.util.ArrayList;

public final class SeasonDownloadInfo {
    public final ArrayList qualities;
    public final ArrayList releaseGroups;

    /**
     * Both lists are raw and stored without copying, so element types are unchecked and later
     * edits by the caller change equality.
     */
    public SeasonDownloadInfo(ArrayList qualities, ArrayList releaseGroups) {
        this.qualities = qualities;
        this.releaseGroups = releaseGroups;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeasonDownloadInfo)) {
            return false;
        }
        SeasonDownloadInfo seasonDownloadInfo = (SeasonDownloadInfo) obj;
        // List equality is ordered: the same elements in another order do not match.
        return this.qualities.equals(seasonDownloadInfo.qualities) && this.releaseGroups.equals(seasonDownloadInfo.releaseGroups);
    }

    @Override
    public final int hashCode() {
        return this.releaseGroups.hashCode() + (this.qualities.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SeasonDownloadInfo(qualities=" + this.qualities + ", releaseGroups=" + this.releaseGroups + ")";
    }
}
