/*
 * Value-style action reporting that a kind key was chosen for a given CardFavoriteTarget; equality
 * and hashing cover both fields, so two selections match only when target and kind both match.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites.contract;

import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoriteTarget;

public final class CardFavoritesAction$OnKindSelected implements CardFavoritesAction {

    public final CardFavoriteTarget target;
    public final String kind;

    public CardFavoritesAction$OnKindSelected(CardFavoriteTarget target, String kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Both fields must be non-null, since equals and hashCode call methods on them without checks.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CardFavoritesAction$OnKindSelected)) {
                return false;
            }
            CardFavoritesAction$OnKindSelected selected = (CardFavoritesAction$OnKindSelected) other;
            return this.target.equals(selected.target) && this.kind.equals(selected.kind);
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 * target hash + kind hash; for example, a target hash of 2 and a kind hash
        // of 5 give 67.
        return this.kind.hashCode() + (this.target.hashCode() * 31);
    }

    public final String toString() {
        CardFavoriteTarget cardFavoriteTarget = this.target;
        String str = this.kind;
        return "OnKindSelected(target=" + cardFavoriteTarget + ", kind=" + str + ")";
    }
}
