/*
 * Stateless singleton action with no data; any instance equals any other by type alone, and the
 * fixed constant hash stays consistent with that, so INSTANCE can be shared.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites.contract;

public final class CardFavoritesAction$RefreshSeries implements CardFavoritesAction {

    public static final CardFavoritesAction$RefreshSeries INSTANCE = new CardFavoritesAction$RefreshSeries();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CardFavoritesAction$RefreshSeries;
    }

    public final int hashCode() {
        return 1144411159;
    }

    public final String toString() {
        return "RefreshSeries";
    }
}
