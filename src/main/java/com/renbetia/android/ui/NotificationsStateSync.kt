/*
 * Suspending block that, when isLoading is false, copies the current notification screen state
 * into mainScreensViewModel._notificationScreenState; with isLoading true it does nothing.
 * isLoading is fixed when the block is built.
 */
package com.renbetia.android.ui

import androidx.compose.runtime.MutableState
import com.renbetia.android.ui.main_screens.MainScreensViewModel
import com.renbetia.android.ui.main_screens.notifications_screen.NotificationScreenViewModel.NotificationScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class NotificationsStateSync(
    private val isLoading: Boolean,
    private val mainScreensViewModel: MainScreensViewModel,
    private val notificationScreenStateDelegate: MutableState<NotificationScreenState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Publish the notifications state to the shared view model once loading has finished
        if (!isLoading) {
            // The value is read before update, so the flow receives this run's snapshot, replacing
            // whatever it held.
            val notificationScreenStateDelegate = notificationScreenStateDelegate.value
            val mainScreensViewModel = mainScreensViewModel
            mainScreensViewModel._notificationScreenState.update { notificationScreenStateDelegate }
        }
    }
}
