/*
 * Main view-model action with no data, exposed as a shared INSTANCE. Equality is by class alone,
 * and the constant hashCode keeps every instance in agreement with equals.
 */
package com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract;

public final class MainUiAction$DownloadUpdate implements MainUiAction {
    public static final MainUiAction$DownloadUpdate INSTANCE = new MainUiAction$DownloadUpdate();

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof MainUiAction$DownloadUpdate;
    }

    @Override
    public final int hashCode() {
        return 1817244828;
    }

    @Override
    public final String toString() {
        return "DownloadUpdate";
    }
}
