/*
 * Stateless serializable marker with a shared INSTANCE. The class has no fields, so equals accepts
 * any instance of it and hashCode returns a constant, and separate instances behave as one value.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class CatalogScreen {
    public static final CatalogScreen INSTANCE = new CatalogScreen();

    /**
     * PUBLICATION mode may run the builder on several threads at once, but it keeps only the first
     * result.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer<>("com.renbetia.core.presentation.common.designsystem.CatalogScreen", INSTANCE));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CatalogScreen)) return false;
        return true;
    }

    public int hashCode() {
        return 1632378446;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "CatalogScreen";
    }
}
