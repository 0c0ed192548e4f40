/*
 * Main view-model action with no fields and no INSTANCE. Its hash comes from AppType.Android, and
 * its text always reports that fixed app type, since no app type is stored per instance.
 */
package com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract;

import com.renbetia.core.domain.model.AppType;

public final class MainUiAction$CheckVersion implements MainUiAction {

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof MainUiAction$CheckVersion;
    }

    @Override
    public final int hashCode() {
        return AppType.Android.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckVersion(appType=" + AppType.Android + ")";
    }
}
