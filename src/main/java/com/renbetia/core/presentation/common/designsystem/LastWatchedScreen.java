package com.renbetia.core.presentation.common.designsystem;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * This is a stateless singleton destination. Two instances always compare equal, so identity never
 * matters.
 */
@Serializable
public final class LastWatchedScreen {
    public static final LastWatchedScreen INSTANCE = new LastWatchedScreen();

    /**
     * The serializer is built once on demand, and concurrent first requests may compute it twice,
     * but only one result is kept.
     */
    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new ImageLoader$Builder$$ExternalSyntheticLambda2((byte) 22));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LastWatchedScreen)) return false;
        return true;
    }

    public int hashCode() {
        return -393414483;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "LastWatchedScreen";
    }
}
