/*
 * A stateless action shared through INSTANCE. equals treats every OpenPicker as equal regardless
 * of identity, and hashCode returns a fixed value to stay consistent with that.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract;

public final class HomeCustomizationAction$OpenPicker implements HomeCustomizationAction {
    public static final HomeCustomizationAction$OpenPicker INSTANCE = new HomeCustomizationAction$OpenPicker();

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeCustomizationAction$OpenPicker)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // The value is constant, so every instance hashes alike, as equals requires.
        return -2119983690;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "OpenPicker";
    }
}
