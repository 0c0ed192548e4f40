/*
 * A stateless effect shared through INSTANCE that implements UIEffect directly. equals treats
 * every NavigateUp as equal regardless of identity, and hashCode returns a fixed value to stay
 * consistent with that.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

public final class HomeCustomizationEffect$NavigateUp implements UIEffect {
    public static final HomeCustomizationEffect$NavigateUp INSTANCE = new HomeCustomizationEffect$NavigateUp();

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeCustomizationEffect$NavigateUp)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // The value is constant, so every instance hashes alike, as equals requires.
        return 1468958703;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "NavigateUp";
    }
}
