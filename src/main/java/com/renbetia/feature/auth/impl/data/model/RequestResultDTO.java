/*
 * Holds the boolean result of a server request and compares and hashes by that value alone;
 * kotlinx.serialization builds it through the bitmask constructor.
 */
package com.renbetia.feature.auth.impl.data.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RequestResultDTO {
    public static final RequestResultDTO$Companion Companion = new RequestResultDTO$Companion();
    public final boolean result;

    /**
     * seen is the deserializer's bitmask, and bit 0 must be set: seen=1 stores z, while seen=0
     * throws an exception reporting result as missing.
     */
    public RequestResultDTO(int seen, boolean z) {
        if (1 == (seen & 1)) {
            this.result = z;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RequestResultDTO$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestResultDTO)) {
            return false;
        }
        return this.result == ((RequestResultDTO) obj).result;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.result);
    }

    @Override
    public final String toString() {
        return "RequestResultDTO(result=" + this.result + ")";
    }
}
