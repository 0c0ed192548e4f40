/*
 * Represents the devices screen as one of three states: loading, a loaded list of current and
 * other sessions, or an error message.
 */
package com.renbetia.android.ui.secondary_screens.devices_screen

import com.renbetia.android.model.Session

sealed class DevicesUiState {
    data object Loading : DevicesUiState()
    data class Success(val currentSession: Session?, val otherSessions: List<Session>, val maxSessions: Int, val snackbarMessage: String? = null) :
        DevicesUiState()

    data class Error(val message: String) : DevicesUiState()
}
