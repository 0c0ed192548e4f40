/*
 * A stateless action shared through INSTANCE. equals treats every ResetToDefault as equal
 * regardless of identity, and hashCode returns a fixed value to stay consistent with that.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract;

public final class HomeCustomizationAction$ResetToDefault implements HomeCustomizationAction {
    public static final HomeCustomizationAction$ResetToDefault INSTANCE = new HomeCustomizationAction$ResetToDefault();

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeCustomizationAction$ResetToDefault)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // The value is constant, so every instance hashes alike, as equals requires.
        return 1005407733;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "ResetToDefault";
    }
}
