/*
 * Suspending block that reads the current notification screen state and calls getNotifications on
 * the view model only while notificationsList is null; once any list is set, even an empty one,
 * each later run returns without work.
 */
package com.renbetia.android.ui

import androidx.compose.runtime.MutableState
import com.renbetia.android.ui.main_screens.notifications_screen.NotificationScreenViewModel
import com.renbetia.android.ui.main_screens.notifications_screen.NotificationScreenViewModel.NotificationScreenState
import kotlinx.coroutines.CoroutineScope

class NotificationsAutoLoad(
    private val notificationScreenViewModel: NotificationScreenViewModel,
    private val allScreensNotificationsStateDelegate: MutableState<NotificationScreenState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val value = allScreensNotificationsStateDelegate.value
        // Load notifications only once, while none have been fetched yet
        if (value.notificationsList == null) {
            val notificationScreenViewModel = notificationScreenViewModel
            notificationScreenViewModel.getNotifications()
        }
    }
}
