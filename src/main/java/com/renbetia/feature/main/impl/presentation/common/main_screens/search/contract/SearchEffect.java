package com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

/** One-off events of the search screen. */
public interface SearchEffect extends UIEffect {

    /**
     * Separate from the notification Logout effect: equals rejects it, though both print as Logout.
     */
    final class Logout implements SearchEffect {
        public static final Logout INSTANCE = new Logout();

        @Override
        public final boolean equals(Object o) {
            return this == o || o instanceof Logout;
        }

        @Override
        public final int hashCode() {
            return 710471248;
        }

        @Override
        public final String toString() {
            return "Logout";
        }
    }
}
