/*
 * Passes the current home state to the load callback only when nothing is loading and a
 * last-watched entry exists.
 */
package com.renbetia.android.ui.main_screens.home_screen

import androidx.compose.runtime.MutableState

class HomeScreenLoadDataEffect(
    private val loadDataToHomeScreen: (HomeScreenViewModel.HomeScreenState) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val homeScreenState: MutableState<HomeScreenViewModel.HomeScreenState>
) {

    fun execute() {
        // While isLoading is true, execute does nothing, even if a last-watched entry is already
        // present.
        if (!isLoading.value) {
            if (homeScreenState.value.lastWatched != null) {
                loadDataToHomeScreen.invoke(homeScreenState.value)
            }
        }
    }
}
