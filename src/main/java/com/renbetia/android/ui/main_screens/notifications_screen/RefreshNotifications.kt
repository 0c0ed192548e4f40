package com.renbetia.android.ui.main_screens.notifications_screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

// Runs the refresh and clears the refreshing flag two seconds later.
suspend fun refreshAfterDelay(
    refreshing: MutableState<Boolean>,
    refreshNotifications: () -> Unit
) {
    // A false flag skips the refresh entirely.
    if (refreshing.value) {
        refreshNotifications()
        // The two seconds count from when the non-suspending refresh call returns.
        delay(2.seconds)
        refreshing.value = false
    }
}
