/*
 * Singleton mode value reached through INSTANCE. It prints as NoDns and returns one fixed hash
 * code, so it acts like an enum constant.
 */
package com.renbetia.core.data.network.endpoints;

public final class ApiConfigFaultInjector$Mode$NoDns implements ApiConfigFaultInjector$Mode {
    public static final ApiConfigFaultInjector$Mode$NoDns INSTANCE = new ApiConfigFaultInjector$Mode$NoDns();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality goes by class, so any NoDns instance equals INSTANCE.
        if (!(other instanceof ApiConfigFaultInjector$Mode$NoDns)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1809729512;
    }

    @Override
    public final String toString() {
        return "NoDns";
    }
}
