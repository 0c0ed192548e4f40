/*
 * A stateless action shared through INSTANCE. equals accepts any ClosePicker, so even a separately
 * created instance matches, and hashCode returns a fixed value to stay consistent with that.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract;

public final class HomeCustomizationAction$ClosePicker implements HomeCustomizationAction {
    public static final HomeCustomizationAction$ClosePicker INSTANCE = new HomeCustomizationAction$ClosePicker();

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeCustomizationAction$ClosePicker)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // The value is constant, so every instance hashes alike, as equals requires.
        return -443621848;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "ClosePicker";
    }
}
