package com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract

import com.renbetia.core.presentation.common.util.mvi.UIAction

sealed interface NotificationAction : UIAction {
    data object GetNotifications : NotificationAction

    /**
     * With showIndicator false the pull indicator is left as it is.
     */
    data class RefreshNotifications(val showIndicator: Boolean) : NotificationAction

    data class ReadNotification(val notificationId: Int) : NotificationAction

    data object ReadAllNotifications : NotificationAction
}
