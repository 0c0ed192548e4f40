package com.renbetia.core.presentation.common

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController

class NavigationState(
    val navHostController: NavHostController,
) {
    /**
     * Calls made while the current entry is not resumed, such as during a transition, are dropped
     * rather than queued.
     */
    fun navigateTo(route: Any) {
        val currentEntry = navHostController.currentBackStackEntry

        // Navigate only when the back stack is empty or the current entry is resumed.
        if (currentEntry == null || currentEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
            navHostController.navigate(route)
        }
    }
}
