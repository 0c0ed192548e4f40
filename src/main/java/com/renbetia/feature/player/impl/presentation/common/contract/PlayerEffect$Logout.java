/*
 * Stateless player effect, shared as the single INSTANCE, with a fixed hash code and the text
 * Logout.
 */
package com.renbetia.feature.player.impl.presentation.common.contract;

public final class PlayerEffect$Logout implements PlayerEffect {

    public static final PlayerEffect$Logout INSTANCE = new PlayerEffect$Logout();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by type, so any other instance also matches, which is consistent with the
        // constant hash.
        return other instanceof PlayerEffect$Logout;
    }

    @Override
    public final int hashCode() {
        return 1335991238;
    }

    @Override
    public final String toString() {
        return "Logout";
    }
}
