/*
 * Serializable value without fields: INSTANCE is the shared object, every instance equals every
 * other, and serializer() returns one serializer created on first use and reused afterwards.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class HomeCustomizationScreen {
    public static final HomeCustomizationScreen INSTANCE = new HomeCustomizationScreen();

    /**
     * PUBLICATION allows concurrent initializers and keeps whichever result is stored first.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer<>("com.renbetia.core.presentation.common.designsystem.HomeCustomizationScreen", INSTANCE));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeCustomizationScreen)) return false;
        return true;
    }

    /**
     * The hash is constant, so all equal instances share one bucket.
     */
    public int hashCode() {
        return 1805423593;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "HomeCustomizationScreen";
    }
}
