/*
 * Singleton mode value reached through INSTANCE. It prints as Off and returns one fixed hash code,
 * so it acts like an enum constant.
 */
package com.renbetia.core.data.network.endpoints;

public final class ApiConfigFaultInjector$Mode$Off implements ApiConfigFaultInjector$Mode {
    public static final ApiConfigFaultInjector$Mode$Off INSTANCE = new ApiConfigFaultInjector$Mode$Off();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality goes by class, so any Off instance equals INSTANCE.
        if (!(other instanceof ApiConfigFaultInjector$Mode$Off)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -484563489;
    }

    @Override
    public final String toString() {
        return "Off";
    }
}
