/*
 * Asks the view model to fetch all home screen data while the shared state has no last-watched
 * entry.
 */
package com.renbetia.android.ui.main_screens.home_screen

import kotlinx.coroutines.flow.StateFlow

class HomeScreenLastWatchedEffect(
    private val allScreensHomeState: StateFlow<HomeScreenViewModel.HomeScreenState>,
    private val homeScreenViewModel: HomeScreenViewModel
) {

    fun execute() {
        // Reads the flow's current value once, so later emissions are not watched here.
        if (allScreensHomeState.value.lastWatched == null) {
            homeScreenViewModel.getAllScreenData()
        }
    }
}
