/*
 * Main view-model action with no payload, offered through a shared INSTANCE. Any two objects of
 * this class are equal, and the single constant hash keeps hash-based collections consistent with
 * that.
 */
package com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract;

public final class MainUiAction$NavigateToProfileScreen implements MainUiAction {
    public static final MainUiAction$NavigateToProfileScreen INSTANCE = new MainUiAction$NavigateToProfileScreen();

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof MainUiAction$NavigateToProfileScreen;
    }

    @Override
    public final int hashCode() {
        return 567798334;
    }

    @Override
    public final String toString() {
        return "NavigateToProfileScreen";
    }
}
