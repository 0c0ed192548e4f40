/*
 * Serializable stateless singleton: INSTANCE is shared, any two instances are equal, and hashCode
 * is a fixed number so equal instances hash alike.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class FavoritesScreen {
    public static final FavoritesScreen INSTANCE = new FavoritesScreen();

    /**
     * Built lazily; with PUBLICATION, racing threads may each construct an ObjectSerializer, but
     * only the first is kept.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer<>("com.renbetia.core.presentation.common.designsystem.FavoritesScreen", INSTANCE));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FavoritesScreen)) return false;
        return true;
    }

    public int hashCode() {
        return 1197902796;
    }

    /**
     * Later calls return the same cached serializer without rebuilding it.
     */
    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "FavoritesScreen";
    }
}
