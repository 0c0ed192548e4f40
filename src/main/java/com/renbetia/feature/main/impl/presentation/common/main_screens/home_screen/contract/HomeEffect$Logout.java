/*
 * A stateless effect shared through INSTANCE. equals treats every Logout as equal regardless of
 * identity, and hashCode returns a fixed value to stay consistent with that.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract;

public final class HomeEffect$Logout implements HomeEffect {
    public static final HomeEffect$Logout INSTANCE = new HomeEffect$Logout();

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeEffect$Logout)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // The value is constant, so every instance hashes alike, as equals requires.
        return 890347303;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "Logout";
    }
}
