/*
 * Holds one composition local for card favorites, created once in the static initializer from a
 * default-value factory object, so every reader shares the same key.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlinx.serialization.json.JsonElementSerializer$$ExternalSyntheticLambda0;

public abstract class LocalCardFavoritesKt {

    public static final StaticProvidableCompositionLocal LocalCardFavorites;

    static {
        JsonElementSerializer$$ExternalSyntheticLambda0 defaultFactory = new JsonElementSerializer$$ExternalSyntheticLambda0((byte) 10);
        LocalCardFavorites = new StaticProvidableCompositionLocal(defaultFactory, (byte) 1);
    }
}
