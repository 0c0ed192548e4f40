package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract;

/**
 * Stateless effect. Type-only equality, with a constant hash kept in step.
 */
public final class ProfileEvent$NavigateToChangelog implements ProfileEvent {
    public static final ProfileEvent$NavigateToChangelog INSTANCE = new ProfileEvent$NavigateToChangelog();

    public final boolean equals(Object obj) {
        return obj instanceof ProfileEvent$NavigateToChangelog;
    }

    public final int hashCode() {
        return 2061033996;
    }

    public final String toString() {
        return "NavigateToChangelog";
    }
}
