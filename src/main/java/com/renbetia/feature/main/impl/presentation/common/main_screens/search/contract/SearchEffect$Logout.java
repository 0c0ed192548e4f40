package com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

/**
 * Separate from the notification Logout effect: equals rejects it, though both print as Logout.
 */
public final class SearchEffect$Logout implements UIEffect {
    public static final SearchEffect$Logout INSTANCE = new SearchEffect$Logout();

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof SearchEffect$Logout;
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
