/*
 * Returns the single generated serializer instance for RequestResult.
 */
package com.renbetia.core.data.model;

import kotlinx.serialization.KSerializer;

public final class RequestResult$Companion {

    public final KSerializer serializer() {
        return (KSerializer) RequestResult$$serializer.INSTANCE;
    }

}
