/*
 * Notification action that carries no data, so equality is by class alone: equals accepts any
 * instance of this type, and hashCode returns one fixed value to match.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract;

public final class NotificationAction$GetNotifications implements NotificationAction {
    public static final NotificationAction$GetNotifications INSTANCE = new NotificationAction$GetNotifications();

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof NotificationAction$GetNotifications;
    }

    @Override
    public final int hashCode() {
        return -1902796435;
    }

    @Override
    public final String toString() {
        return "GetNotifications";
    }
}
