/*
 * Main view-model action with no fields and a shared INSTANCE. equals matches any object of this
 * class, so the fixed hashCode satisfies the equals and hashCode contract.
 */
package com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract;

public final class MainUiAction$HideUpdateDialog implements MainUiAction {
    public static final MainUiAction$HideUpdateDialog INSTANCE = new MainUiAction$HideUpdateDialog();

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof MainUiAction$HideUpdateDialog;
    }

    @Override
    public final int hashCode() {
        return -48040898;
    }

    @Override
    public final String toString() {
        return "HideUpdateDialog";
    }
}
