/*
 * Singleton mode value reached through INSTANCE. It prints as BadSignature and returns one fixed
 * hash code, so it behaves like an enum constant.
 */
package com.renbetia.core.data.network.endpoints;

public final class ApiConfigFaultInjector$Mode$BadSignature implements ApiConfigFaultInjector$Mode {
    public static final ApiConfigFaultInjector$Mode$BadSignature INSTANCE = new ApiConfigFaultInjector$Mode$BadSignature();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality goes by class, so any BadSignature instance equals INSTANCE.
        if (!(other instanceof ApiConfigFaultInjector$Mode$BadSignature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1437272125;
    }

    @Override
    public final String toString() {
        return "BadSignature";
    }
}
