package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract;

/**
 * Field-less effect. Equality ignores identity, and the hash is a fixed constant.
 */
public final class ProfileEvent$NavigateToDeviceScreen implements ProfileEvent {
    public static final ProfileEvent$NavigateToDeviceScreen INSTANCE = new ProfileEvent$NavigateToDeviceScreen();

    public final boolean equals(Object obj) {
        return obj instanceof ProfileEvent$NavigateToDeviceScreen;
    }

    public final int hashCode() {
        return 2144112362;
    }

    public final String toString() {
        return "NavigateToDeviceScreen";
    }
}
