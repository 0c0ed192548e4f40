/*
 * Field-less serializable value with one shared INSTANCE. Instances are interchangeable because
 * equals checks only the class, and serialization goes through a lazily cached object serializer.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class HistoryScreen {
    public static final HistoryScreen INSTANCE = new HistoryScreen();

    /**
     * The serializer is named by the fully qualified class name and rebuilds INSTANCE when
     * decoding.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer<>("com.renbetia.core.presentation.common.designsystem.HistoryScreen", INSTANCE));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryScreen)) return false;
        return true;
    }

    /**
     * A constant hash matches equals, which never compares state.
     */
    public int hashCode() {
        return -2137515383;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "HistoryScreen";
    }
}
