package com.renbetia.core.presentation.common

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraph.Companion.findStartDestination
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

    /** Returns false when there was nothing to go back to. */
    fun navigateUp(): Boolean = navHostController.navigateUp()

    /**
     * Opens a bottom-bar tab: the back stack is cut back to the start destination, keeping the
     * state of what is popped, so a tab opened again comes back as it was left.
     */
    fun navigateToBottomScreen(route: Any) {
        navHostController.navigate(route) {
            popUpTo(navHostController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
