/*
 * Describes what a devices screen can show: a loading state, a loaded session list with a session
 * limit, or an error carrying a text to display.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen

import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.feature.main.impl.domain.model.Session

sealed class DevicesUiState {
    data object Loading : DevicesUiState()

    /**
     * currentSession is nullable, and snackbarMessage stays null unless a copy sets it.
     */
    data class Success(
        val currentSession: Session?,
        val otherSessions: List<Session>,
        val maxSessions: Int,
        val snackbarMessage: UiText.StringResource? = null,
    ) : DevicesUiState()

    data class Error(val message: UiText) : DevicesUiState()
}
