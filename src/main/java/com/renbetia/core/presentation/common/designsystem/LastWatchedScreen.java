/*
 * Serializable object with no fields and a shared INSTANCE. Any instance equals any other, hashing
 * returns a constant, and serializer() exposes a lazily cached object serializer.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class LastWatchedScreen {
    public static final LastWatchedScreen INSTANCE = new LastWatchedScreen();

    /**
     * With PUBLICATION, simultaneous first requests may each create a serializer, but one stored
     * value is returned to all.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer<>("com.renbetia.core.presentation.common.designsystem.LastWatchedScreen", INSTANCE));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LastWatchedScreen)) return false;
        return true;
    }

    public int hashCode() {
        // The constant hash mirrors equals.
        return -393414483;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "LastWatchedScreen";
    }
}
