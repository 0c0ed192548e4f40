package com.renbetia.core.presentation.common.designsystem;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * This is a stateless singleton destination. Equality is type-only, and no fields travel with it
 * when serialized.
 */
@Serializable
public final class HomeScreen {
    public static final HomeScreen INSTANCE = new HomeScreen();

    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new ImageLoader$Builder$$ExternalSyntheticLambda2((byte) 21));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeScreen)) return false;
        return true;
    }

    /**
     * All instances are equal, so the one constant satisfies the equals and hashCode contract.
     */
    public int hashCode() {
        return -831392158;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "HomeScreen";
    }
}
