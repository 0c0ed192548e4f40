/*
 * Returns the shared RequestResultDTO serializer used by kotlinx.serialization lookups.
 */
package com.renbetia.feature.auth.impl.data.model;

import kotlinx.serialization.KSerializer;

public final class RequestResultDTO$Companion {
    public final KSerializer serializer() {
        return RequestResultDTO$$serializer.INSTANCE;
    }
}
