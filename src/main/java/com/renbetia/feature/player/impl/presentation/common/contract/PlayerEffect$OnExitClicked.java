/*
 * Stateless player effect, shared as INSTANCE. Equality depends only on type, and toString gives
 * OnExitClicked.
 */
package com.renbetia.feature.player.impl.presentation.common.contract;

public final class PlayerEffect$OnExitClicked implements PlayerEffect {

    public static final PlayerEffect$OnExitClicked INSTANCE = new PlayerEffect$OnExitClicked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PlayerEffect$OnExitClicked;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant because all instances are equal, so it must be the same for every
        // instance.
        return -286435314;
    }

    @Override
    public final String toString() {
        return "OnExitClicked";
    }
}
