/*
 * UI state wrapping a single CardFavoritesMarks value; equality, hashing and the text form all
 * delegate to marks, so two states are equal exactly when their marks are equal.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites.contract;

import com.renbetia.core.presentation.common.util.mvi.UIState;
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesMarks;

public final class CardFavoritesState implements UIState {

    public final CardFavoritesMarks marks;

    public CardFavoritesState(CardFavoritesMarks marks) {
        this.marks = marks;
    }

    /**
     * marks must be non-null, because both equals and hashCode dereference it without a check.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CardFavoritesState)) {
                return false;
            }
            CardFavoritesState state = (CardFavoritesState) other;
            return this.marks.equals(state.marks);
        }
        return true;
    }

    public final int hashCode() {
        return this.marks.hashCode();
    }

    public final String toString() {
        return "CardFavoritesState(marks=" + marks + ")";
    }
}
