package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract;

/**
 * Stateless effect. Equality by type, with a constant hash to match.
 */
public final class ProfileEvent$NavigateToDownloads implements ProfileEvent {
    public static final ProfileEvent$NavigateToDownloads INSTANCE = new ProfileEvent$NavigateToDownloads();

    public final boolean equals(Object obj) {
        return obj instanceof ProfileEvent$NavigateToDownloads;
    }

    public final int hashCode() {
        return 1918466403;
    }

    public final String toString() {
        return "NavigateToDownloads";
    }
}
