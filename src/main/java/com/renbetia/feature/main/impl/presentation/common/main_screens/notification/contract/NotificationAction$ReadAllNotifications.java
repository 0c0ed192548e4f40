/*
 * Notification action with no fields. Any two instances are equal under equals, so the shared
 * INSTANCE and a separately built object match each other, and the fixed hashCode stays consistent
 * with that.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract;

public final class NotificationAction$ReadAllNotifications implements NotificationAction {
    public static final NotificationAction$ReadAllNotifications INSTANCE = new NotificationAction$ReadAllNotifications();

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof NotificationAction$ReadAllNotifications;
    }

    @Override
    public final int hashCode() {
        return 1677927736;
    }

    @Override
    public final String toString() {
        return "ReadAllNotifications";
    }
}
