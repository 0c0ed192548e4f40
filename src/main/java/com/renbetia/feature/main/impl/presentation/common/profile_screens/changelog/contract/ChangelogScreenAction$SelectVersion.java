/*
 * Changelog action naming a version to select; two actions are equal exactly when their version
 * strings match, and hashCode uses the string so equal actions hash alike.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract;

public final class ChangelogScreenAction$SelectVersion implements ChangelogScreenAction {
    public final String version;

    /**
     * A null version makes equals and hashCode on this instance throw.
     */
    public ChangelogScreenAction$SelectVersion(String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof ChangelogScreenAction$SelectVersion
                && version.equals(((ChangelogScreenAction$SelectVersion) obj).version);
    }

    @Override
    public int hashCode() {
        return version.hashCode();
    }

    @Override
    public String toString() {
        return "SelectVersion(version=" + version + ")";
    }
}
