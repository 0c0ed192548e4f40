/*
 * Holds no data: INSTANCE stands for the single value, equals is true for any instance of this
 * class, and the serializer is cached after the first serializer() call.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class DownloadsScreen {
    public static final DownloadsScreen INSTANCE = new DownloadsScreen();

    /**
     * ObjectSerializer named by the fully qualified class name, so encoding writes no fields and
     * decoding returns INSTANCE.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer<>("com.renbetia.core.presentation.common.designsystem.DownloadsScreen", INSTANCE));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadsScreen)) return false;
        return true;
    }

    public int hashCode() {
        return -1475794080;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "DownloadsScreen";
    }
}
