/*
 * A stateless action shared through INSTANCE. equals treats every OnBackClicked as equal
 * regardless of identity, and hashCode returns a fixed value to stay consistent with that.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract;

public final class HomeCustomizationAction$OnBackClicked implements HomeCustomizationAction {
    public static final HomeCustomizationAction$OnBackClicked INSTANCE = new HomeCustomizationAction$OnBackClicked();

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeCustomizationAction$OnBackClicked)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // The value is constant, so every instance hashes alike, as equals requires.
        return -1564297501;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "OnBackClicked";
    }
}
