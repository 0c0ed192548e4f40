package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract;

/**
 * Field-less effect. Equality depends on the type alone, and hashCode returns a constant.
 */
public final class ProfileEvent$NavigateToNetworkDiagnostics implements ProfileEvent {
    public static final ProfileEvent$NavigateToNetworkDiagnostics INSTANCE = new ProfileEvent$NavigateToNetworkDiagnostics();

    public final boolean equals(Object obj) {
        return obj instanceof ProfileEvent$NavigateToNetworkDiagnostics;
    }

    public final int hashCode() {
        return 1790850342;
    }

    public final String toString() {
        return "NavigateToNetworkDiagnostics";
    }
}
