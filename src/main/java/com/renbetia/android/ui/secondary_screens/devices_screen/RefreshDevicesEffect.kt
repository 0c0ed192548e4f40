/*
 * Runs a reload when the refreshing flag is set, then clears the flag.
 */
package com.renbetia.android.ui.secondary_screens.devices_screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class RefreshDevicesEffect(
    private val refreshData: () -> Unit,
    private val refreshing: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (refreshing.value) {
            refreshData()
            // The flag stays true for a fixed 2000 ms after refreshData returns; when the flag is
            // already false, nothing runs.
            delay(2_000)
            refreshing.value = false
        }
    }
}
