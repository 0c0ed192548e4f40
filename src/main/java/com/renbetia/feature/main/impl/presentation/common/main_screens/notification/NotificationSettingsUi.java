/*
 * Holds a title, an enabled flag and an integer icon value for one notification setting. equals,
 * hashCode and toString all use exactly these three fields, so two instances with equal fields are
 * interchangeable in sets and as map keys.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.notification;

public final class NotificationSettingsUi {
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final java.lang.String title;
    public final boolean isEnabled;
    public final int iconRes;

    public NotificationSettingsUi(java.lang.String title, boolean isEnabled, int iconRes) {
        this.title = title;
        this.isEnabled = isEnabled;
        this.iconRes = iconRes;
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this != other) {
            if (other instanceof NotificationSettingsUi) {
                NotificationSettingsUi ui = (NotificationSettingsUi) other;
                // The title comparison runs first, and the int and boolean fields are compared by
                // value.
                if (title.equals(ui.title) && isEnabled == ui.isEnabled && iconRes == ui.iconRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Each field is folded in with a factor of 31, and the int arithmetic wraps on overflow.
        // For example, with title "A" (65), isEnabled true (1231) and iconRes 7: 65*31 = 2015,
        // plus 1231 gives 3246, times 31 gives 100626, and adding 7 gives 100633.
        int result = (title.hashCode() * 31 + Boolean.hashCode(isEnabled)) * 31;
        return Integer.hashCode(iconRes) + result;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        StringBuilder builder = new StringBuilder("NotificationSettingsUi(title=").append(title).append(", isEnabled=")
                .append(isEnabled).append(", iconRes=");
        return builder.append(iconRes).append(")").toString();
    }
}
