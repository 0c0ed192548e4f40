/*
 * Singleton favorites effect with no data; all instances are equal by type, and the fixed hash
 * constant keeps hashCode in line with that.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract;

public final class FavoritesEffect$Logout implements FavoritesEffect {

    public static final FavoritesEffect$Logout INSTANCE = new FavoritesEffect$Logout();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof FavoritesEffect$Logout;
    }

    public final int hashCode() {
        return -1709014500;
    }

    public final String toString() {
        return "Logout";
    }
}
