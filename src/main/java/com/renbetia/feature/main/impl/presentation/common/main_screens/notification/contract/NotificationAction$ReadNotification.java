/*
 * Notification action that names one notification by its integer id. Equality, hashing and the
 * text form all rest on that id alone, so two actions built for the same id compare equal.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract;

public final class NotificationAction$ReadNotification implements NotificationAction {

    public final int notificationId;

    public NotificationAction$ReadNotification(int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof NotificationAction$ReadNotification)) return false;

        NotificationAction$ReadNotification notificationAction = (NotificationAction$ReadNotification) o;
        return this.notificationId == notificationAction.notificationId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so id 42 hashes to 42 and prints as
        // ReadNotification(notificationId=42).
        return Integer.hashCode(this.notificationId);
    }

    @Override
    public final String toString() {
        return "ReadNotification(notificationId=" + this.notificationId + ")";
    }
}
