package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract;

/**
 * Stateless effect. Every instance equals INSTANCE and shares its fixed hash.
 */
public final class ProfileEvent$NavigateUp implements ProfileEvent {
    public static final ProfileEvent$NavigateUp INSTANCE = new ProfileEvent$NavigateUp();

    public final boolean equals(Object obj) {
        return obj instanceof ProfileEvent$NavigateUp;
    }

    public final int hashCode() {
        return -1375902584;
    }

    public final String toString() {
        return "NavigateUp";
    }
}
