package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract;

/**
 * Field-less effect. All instances are equal and share one constant hash.
 */
public final class ProfileEvent$Logout implements ProfileEvent {
    public static final ProfileEvent$Logout INSTANCE = new ProfileEvent$Logout();

    public final boolean equals(Object obj) {
        return obj instanceof ProfileEvent$Logout;
    }

    public final int hashCode() {
        return 899035174;
    }

    public final String toString() {
        return "Logout";
    }
}
