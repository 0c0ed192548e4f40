package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract;

/**
 * Stateless effect. Any instance equals INSTANCE, and the hash is constant.
 */
public final class ProfileEvent$ChangeTheme implements ProfileEvent {
    public static final ProfileEvent$ChangeTheme INSTANCE = new ProfileEvent$ChangeTheme();

    public final boolean equals(Object obj) {
        return obj instanceof ProfileEvent$ChangeTheme;
    }

    public final int hashCode() {
        return 1018717917;
    }

    public final String toString() {
        return "ChangeTheme";
    }
}
