/*
 * Stateless singleton UIEffect that implements UIEffect directly; every instance of the class
 * counts as equal, and its fixed constant hash keeps hashCode consistent with that equality.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

public final class CardFavoritesEffect$Logout implements UIEffect {

    public static final CardFavoritesEffect$Logout INSTANCE = new CardFavoritesEffect$Logout();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CardFavoritesEffect$Logout;
    }

    public final int hashCode() {
        return 18714250;
    }

    public final String toString() {
        return "Logout";
    }
}
