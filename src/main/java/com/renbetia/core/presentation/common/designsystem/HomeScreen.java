/*
 * Stateless serializable marker whose INSTANCE represents the only meaningful value. Equals checks
 * nothing beyond the class, and hashCode is a constant.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class HomeScreen {
    public static final HomeScreen INSTANCE = new HomeScreen();

    /**
     * Lazily built ObjectSerializer keyed by the fully qualified class name; encoding carries no
     * fields and decoding yields INSTANCE.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer<>("com.renbetia.core.presentation.common.designsystem.HomeScreen", INSTANCE));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeScreen)) return false;
        return true;
    }

    public int hashCode() {
        return -831392158;
    }

    /**
     * Returns the cached serializer, building it only on the first call.
     */
    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "HomeScreen";
    }
}
