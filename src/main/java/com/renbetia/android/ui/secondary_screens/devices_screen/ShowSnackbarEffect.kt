/*
 * Shows the Success state's snackbar message, if there is one, through the given host state.
 */
package com.renbetia.android.ui.secondary_screens.devices_screen

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

private class ShowSnackbarEffect(
    private val snackbarHostState: SnackbarHostState,
    private val uiState: DevicesUiState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // uiState must be Success, or the cast throws. A null message returns without showing
        // anything, and showSnackbar suspends until the snackbar is dismissed.
        snackbarHostState.showSnackbar(
            (uiState as DevicesUiState.Success).snackbarMessage ?: return
        )
    }
}
