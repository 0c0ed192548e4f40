/*
 * Singleton mode value reached through INSTANCE. It prints as EmptyList and returns one fixed hash
 * code, so it behaves like an enum constant.
 */
package com.renbetia.core.data.network.endpoints;

public final class ApiConfigFaultInjector$Mode$EmptyList implements ApiConfigFaultInjector$Mode {
    public static final ApiConfigFaultInjector$Mode$EmptyList INSTANCE = new ApiConfigFaultInjector$Mode$EmptyList();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality goes by class, so any EmptyList instance equals INSTANCE.
        if (!(other instanceof ApiConfigFaultInjector$Mode$EmptyList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -638214149;
    }

    @Override
    public final String toString() {
        return "EmptyList";
    }
}
