/*
 * Immutable holder for one boolean result, with value-based equals, hashCode and toString.
 */
package com.renbetia.core.data.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RequestResult {

    public final boolean result;

    public static final RequestResult$Companion Companion = new RequestResult$Companion();

    /**
     * seen1 is the presence bitmask from deserialization, and bit 0 must be set: seen1 0 throws
     * through the descriptor, while seen1 1 keeps result.
     */
    public RequestResult(
            int seen1,
            boolean result
    ) {
        if (1 != (1 & seen1)) {
            PluginExceptionsKt.throwMissingFieldException(
                    seen1,
                    1,
                    RequestResult$$serializer.INSTANCE.getDescriptor()
            );
        }
        this.result = result;
    }

    @Override
    public final String toString() {
        return "RequestResult(result=" + this.result + ")";
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.result);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RequestResult)) {
            return false;
        } else {
            RequestResult other = (RequestResult) o;
            // Two instances are equal exactly when their result flags match, which is consistent
            // with Boolean.hashCode.
            return this.result == other.result;
        }
    }

}
