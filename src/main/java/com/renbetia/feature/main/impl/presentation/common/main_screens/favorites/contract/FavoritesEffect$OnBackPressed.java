/*
 * Singleton favorites effect carrying no data; equality checks only the class, and the constant
 * hash keeps hashCode consistent for every instance.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract;

public final class FavoritesEffect$OnBackPressed implements FavoritesEffect {

    public static final FavoritesEffect$OnBackPressed INSTANCE = new FavoritesEffect$OnBackPressed();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof FavoritesEffect$OnBackPressed;
    }

    public final int hashCode() {
        return -262967030;
    }

    public final String toString() {
        return "OnBackPressed";
    }
}
