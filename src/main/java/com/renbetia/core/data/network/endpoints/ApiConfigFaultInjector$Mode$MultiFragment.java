/*
 * Singleton mode value reached through INSTANCE. It prints as MultiFragment and returns one fixed
 * hash code, so it behaves like an enum constant.
 */
package com.renbetia.core.data.network.endpoints;

public final class ApiConfigFaultInjector$Mode$MultiFragment implements ApiConfigFaultInjector$Mode {
    public static final ApiConfigFaultInjector$Mode$MultiFragment INSTANCE = new ApiConfigFaultInjector$Mode$MultiFragment();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality goes by class, so any MultiFragment instance equals INSTANCE.
        if (!(other instanceof ApiConfigFaultInjector$Mode$MultiFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 222330649;
    }

    @Override
    public final String toString() {
        return "MultiFragment";
    }
}
