/*
 * Field-less serializable singleton: INSTANCE is the shared value, any two instances are equal,
 * and serializer() hands out one cached serializer built on first use.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ChangelogScreen {
    public static final ChangelogScreen INSTANCE = new ChangelogScreen();

    /**
     * The serializer is keyed by the fully qualified class name and decodes back to INSTANCE.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer<>("com.renbetia.core.presentation.common.designsystem.ChangelogScreen", INSTANCE));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangelogScreen)) return false;
        return true;
    }

    /**
     * A fixed constant keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return -1990741687;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "ChangelogScreen";
    }
}
