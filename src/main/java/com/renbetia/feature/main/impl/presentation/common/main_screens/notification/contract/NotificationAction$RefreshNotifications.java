/*
 * Notification action for a refresh request that carries one boolean, showIndicator. Equality,
 * hashing and the text form depend only on that flag, so there are just two distinct values of
 * this action.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract;

public final class NotificationAction$RefreshNotifications implements NotificationAction {

    public final boolean showIndicator;

    public NotificationAction$RefreshNotifications(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof NotificationAction$RefreshNotifications)) return false;

        NotificationAction$RefreshNotifications notificationAction = (NotificationAction$RefreshNotifications) o;
        return this.showIndicator == notificationAction.showIndicator;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equality on the
        // flag.
        return Boolean.hashCode(this.showIndicator);
    }

    @Override
    public final String toString() {
        return "RefreshNotifications(showIndicator=" + this.showIndicator + ")";
    }
}
