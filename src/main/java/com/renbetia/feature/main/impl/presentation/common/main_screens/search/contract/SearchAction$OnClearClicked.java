package com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract;

/**
 * Stateless action; any instance equals INSTANCE, and the constant hash keeps that consistent.
 */
public final class SearchAction$OnClearClicked extends SearchAction {
    public static final SearchAction$OnClearClicked INSTANCE = new SearchAction$OnClearClicked();

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof SearchAction$OnClearClicked;
    }

    @Override
    public final int hashCode() {
        return -1538053094;
    }

    @Override
    public final String toString() {
        return "OnClearClicked";
    }
}
