package com.renbetia.feature.main.impl.presentation.common.person.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

/** One-off events of the person screen. */
public interface PersonUiEffect extends UIEffect {

    /**
     * Stateless effect. Every instance equals every other, and INSTANCE is the shared one.
     */
    final class Logout implements PersonUiEffect {
        public static final Logout INSTANCE = new Logout();

        public final boolean equals(Object obj) {
            return obj instanceof Logout;
        }

        public final int hashCode() {
            // A constant hash keeps hashCode consistent with the type-only equals.
            return -19694777;
        }

        public final String toString() {
            return "Logout";
        }
    }
}
