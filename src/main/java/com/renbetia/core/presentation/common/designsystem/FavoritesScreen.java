package com.renbetia.core.presentation.common.designsystem;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * This is a stateless singleton destination. All instances compare equal, and the serialized form
 * carries no fields.
 */
@Serializable
public final class FavoritesScreen {
    public static final FavoritesScreen INSTANCE = new FavoritesScreen();

    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new ImageLoader$Builder$$ExternalSyntheticLambda2((byte) 18));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FavoritesScreen)) return false;
        return true;
    }

    /**
     * A fixed hash is required because equals treats every FavoritesScreen as the same value.
     */
    public int hashCode() {
        return 1197902796;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "FavoritesScreen";
    }
}
