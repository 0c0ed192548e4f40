/*
 * Singleton favorites action carrying no data; any two instances are equal, and the constant hash
 * keeps hashCode consistent with that type-only equality.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract;

public final class FavoritesAction$LoadInitialData extends FavoritesAction {

    public static final FavoritesAction$LoadInitialData INSTANCE = new FavoritesAction$LoadInitialData();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof FavoritesAction$LoadInitialData;
    }

    public final int hashCode() {
        return -1485184357;
    }

    public final String toString() {
        return "LoadInitialData";
    }
}
