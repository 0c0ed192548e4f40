package com.renbetia.core.presentation.common.designsystem;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * This is a stateless singleton destination. Every instance equals every other, so it carries no
 * data through serialization.
 */
@Serializable
public final class CatalogScreen {
    public static final CatalogScreen INSTANCE = new CatalogScreen();

    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new ImageLoader$Builder$$ExternalSyntheticLambda2((byte) 14));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CatalogScreen)) return false;
        return true;
    }

    /**
     * All instances are equal, so one fixed hash keeps equals and hashCode consistent.
     */
    public int hashCode() {
        return 1632378446;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "CatalogScreen";
    }
}
