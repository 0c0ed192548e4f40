/*
 * Represents a stateless destination object for kotlinx.serialization, with INSTANCE as the shared
 * instance. Every QrScanScreen compares equal to every other. Its ObjectSerializer is built on the
 * first call to serializer() and kept in $cachedSerializer$delegate. The object then encodes as an
 * empty structure named by its fully qualified class name.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class QrScanScreen {
    @org.jetbrains.annotations.NotNull()
    public static final QrScanScreen INSTANCE = new QrScanScreen();
    @org.jetbrains.annotations.NotNull()
    public static final Lazy $cachedSerializer$delegate;

    static {
        // Lazily created serializer for this @Serializable object.
        Function0<ObjectSerializer<QrScanScreen>> serializerFactory = () -> new ObjectSerializer<>("com.renbetia.core.presentation.common.designsystem.QrScanScreen", INSTANCE);
        // PUBLICATION lets concurrent first callers each run the factory, but only the first
        // result is stored and returned to all of them.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QrScanScreen)) {
            return false;
        }
        // Any QrScanScreen counts as equal, so a separately constructed instance still matches
        // INSTANCE.
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, since all instances compare equal.
        return -990585663;
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final java.lang.String toString() {
        return "QrScanScreen";
    }

    @org.jetbrains.annotations.NotNull()
    public final KSerializer serializer() {
        // The cast restores the type that the raw Lazy field drops. getValue runs the factory only
        // on first use and reuses the cached serializer afterwards.
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
