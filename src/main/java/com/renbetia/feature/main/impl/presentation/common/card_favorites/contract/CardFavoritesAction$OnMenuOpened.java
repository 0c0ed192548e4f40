/*
 * Action carrying the CardFavoriteTarget whose menu was opened; two instances are equal exactly
 * when their targets are equal.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites.contract;

import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoriteTarget;

public final class CardFavoritesAction$OnMenuOpened implements CardFavoritesAction {

    public final CardFavoriteTarget target;

    public CardFavoritesAction$OnMenuOpened(CardFavoriteTarget target) {
        this.target = target;
    }

    /**
     * The same instance returns true at once; otherwise this.target must be non-null, because it
     * is dereferenced directly.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CardFavoritesAction$OnMenuOpened)) {
                return false;
            }
            CardFavoritesAction$OnMenuOpened opened = (CardFavoritesAction$OnMenuOpened) other;
            return this.target.equals(opened.target);
        }
        return true;
    }

    public final int hashCode() {
        // Uses the target's own hash, matching equals, so equal actions always hash alike.
        return this.target.hashCode();
    }

    public final String toString() {
        return "OnMenuOpened(target=" + target + ")";
    }
}
