/*
 * Serializable object with no state whose INSTANCE is the canonical value. Any two instances
 * compare equal, hashing is a constant, and the serializer is created lazily, once.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class DevicesScreen {
    public static final DevicesScreen INSTANCE = new DevicesScreen();

    /**
     * Under PUBLICATION, concurrent first calls may each build a serializer, but all callers then
     * share the first one stored.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer<>("com.renbetia.core.presentation.common.designsystem.DevicesScreen", INSTANCE));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DevicesScreen)) return false;
        return true;
    }

    public int hashCode() {
        return 1883359250;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "DevicesScreen";
    }
}
