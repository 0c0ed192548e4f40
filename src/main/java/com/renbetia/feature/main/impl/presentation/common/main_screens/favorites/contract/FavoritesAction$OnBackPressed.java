/*
 * Data-free singleton favorites action; equality depends only on the class, and a fixed hash
 * constant matches that rule for any instance.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract;

public final class FavoritesAction$OnBackPressed extends FavoritesAction {

    public static final FavoritesAction$OnBackPressed INSTANCE = new FavoritesAction$OnBackPressed();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof FavoritesAction$OnBackPressed;
    }

    public final int hashCode() {
        return 1663086831;
    }

    public final String toString() {
        return "OnBackPressed";
    }
}
