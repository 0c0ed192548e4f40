package com.renbetia.android.ui.main_screens.home_screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class HomeScreenRefreshEffect(
    private val homeScreenViewModel: HomeScreenViewModel,
    private val refreshing: MutableState<Boolean>
) {

    suspend fun execute() {
        // Does nothing unless refreshing is set; the flag then stays true for at least the
        // two-second delay below.
        if (refreshing.value) {
            homeScreenViewModel.refreshData()
            // Clear the refreshing flag two seconds after the refresh was started
            delay(2000)
            refreshing.value = false
        }
    }
}
