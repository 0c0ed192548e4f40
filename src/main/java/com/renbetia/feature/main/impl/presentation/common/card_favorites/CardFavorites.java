/*
 * Immutable holder that pairs the current CardFavoritesMarks with a MainScreenKt$MainScreen$4$4$1
 * callback object; both are set once at construction and exposed as public final fields.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites;

import com.renbetia.android.MainScreenKt$MainScreen$4$4$1;

public final class CardFavorites {

    public final CardFavoritesMarks marks;
    public final MainScreenKt$MainScreen$4$4$1 onAction;

    public CardFavorites(CardFavoritesMarks marks, MainScreenKt$MainScreen$4$4$1 onAction) {
        this.marks = marks;
        this.onAction = onAction;
    }
}
