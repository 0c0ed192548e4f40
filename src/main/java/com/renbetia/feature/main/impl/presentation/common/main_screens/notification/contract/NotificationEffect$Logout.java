/*
 * Effect with no data that implements UIEffect rather than an action type. equals accepts any
 * instance of this class and hashCode is a fixed constant, so all instances compare equal.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

public final class NotificationEffect$Logout implements UIEffect {
    public static final NotificationEffect$Logout INSTANCE = new NotificationEffect$Logout();

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof NotificationEffect$Logout;
    }

    @Override
    public final int hashCode() {
        return -1920746550;
    }

    @Override
    public final String toString() {
        return "Logout";
    }
}
