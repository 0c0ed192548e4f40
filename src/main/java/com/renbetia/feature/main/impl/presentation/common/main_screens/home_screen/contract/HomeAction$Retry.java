/*
 * A stateless action shared through INSTANCE. equals treats every Retry as equal regardless of
 * identity, and hashCode returns a fixed value to stay consistent with that.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract;

public final class HomeAction$Retry implements HomeAction {
    public static final HomeAction$Retry INSTANCE = new HomeAction$Retry();

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeAction$Retry)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // The value is constant, so every instance hashes alike, as equals requires.
        return 1926260304;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "Retry";
    }
}
