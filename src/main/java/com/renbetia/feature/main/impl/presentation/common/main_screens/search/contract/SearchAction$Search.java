package com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract;

/**
 * Stateless trigger; the action itself carries no query, and any instance equals INSTANCE.
 */
public final class SearchAction$Search extends SearchAction {
    public static final SearchAction$Search INSTANCE = new SearchAction$Search();

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof SearchAction$Search;
    }

    @Override
    public final int hashCode() {
        return -567286231;
    }

    @Override
    public final String toString() {
        return "Search";
    }
}
