package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract;

/**
 * Stateless effect. Any two instances are equal and hash to the same constant.
 */
public final class ProfileEvent$NavigateToHomeCustomization implements ProfileEvent {
    public static final ProfileEvent$NavigateToHomeCustomization INSTANCE = new ProfileEvent$NavigateToHomeCustomization();

    public final boolean equals(Object obj) {
        return obj instanceof ProfileEvent$NavigateToHomeCustomization;
    }

    public final int hashCode() {
        return -1318896212;
    }

    public final String toString() {
        return "NavigateToHomeCustomization";
    }
}
