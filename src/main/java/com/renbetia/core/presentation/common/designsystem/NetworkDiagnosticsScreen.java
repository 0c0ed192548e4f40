/*
 * Field-less serializable singleton: INSTANCE is the canonical value, equals accepts any instance
 * of this class, hashCode is fixed, and the serializer is built once, when first requested.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/** Destination for the network diagnostics screen. */
@Serializable
public final class NetworkDiagnosticsScreen {
    public static final NetworkDiagnosticsScreen INSTANCE = new NetworkDiagnosticsScreen();

    /**
     * The ObjectSerializer is named by the fully qualified class name and decodes to INSTANCE.
     * PUBLICATION mode tolerates concurrent builds but keeps the first.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer<>("com.renbetia.core.presentation.common.designsystem.NetworkDiagnosticsScreen", INSTANCE));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkDiagnosticsScreen)) return false;
        return true;
    }

    public int hashCode() {
        return 833398945;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "NetworkDiagnosticsScreen";
    }
}
