package com.renbetia.feature.main.impl.presentation.common.person.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

/**
 * Stateless effect. Every instance equals every other, and INSTANCE is the shared one.
 */
public final class PersonUiEffect$Logout implements UIEffect {
    public static final PersonUiEffect$Logout INSTANCE = new PersonUiEffect$Logout();

    public final boolean equals(Object obj) {
        return obj instanceof PersonUiEffect$Logout;
    }

    public final int hashCode() {
        // A constant hash keeps hashCode consistent with the type-only equals.
        return -19694777;
    }

    public final String toString() {
        return "Logout";
    }
}
