package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract;

/**
 * Stateless effect with no fields. Equality is by type only, and the hash is fixed.
 */
public final class ProfileEvent$CheckInstallPermissions implements ProfileEvent {
    public static final ProfileEvent$CheckInstallPermissions INSTANCE = new ProfileEvent$CheckInstallPermissions();

    public final boolean equals(Object obj) {
        return obj instanceof ProfileEvent$CheckInstallPermissions;
    }

    public final int hashCode() {
        return -183576587;
    }

    public final String toString() {
        return "CheckInstallPermissions";
    }
}
