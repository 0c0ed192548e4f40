/*
 * An action carrying a single flag. equals and hashCode use only that flag, so every RefreshData
 * with the same showIndicator value compares equal and hashes alike.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract;

public final class HomeAction$RefreshData implements HomeAction {
    public final boolean showIndicator;

    public HomeAction$RefreshData(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this != other) {
            if (other instanceof HomeAction$RefreshData) {
                HomeAction$RefreshData data = (HomeAction$RefreshData) other;
                if (showIndicator == data.showIndicator) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false. RefreshData(true) therefore
        // always hashes to 1231.
        return Boolean.hashCode(showIndicator);
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "RefreshData(showIndicator=" + showIndicator + ")";
    }
}
