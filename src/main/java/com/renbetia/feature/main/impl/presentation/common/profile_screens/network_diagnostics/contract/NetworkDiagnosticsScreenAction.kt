/*
 * Lists the user actions the diagnostics view model handles: rereading the error log, copying one
 * clicked error, or copying every error.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract

import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.model.NetworkErrorUi

sealed interface NetworkDiagnosticsScreenAction : UIAction {
    data object Refresh : NetworkDiagnosticsScreenAction

    /**
     * Carries the clicked item so that its copyText can be copied.
     */
    data class OnErrorClicked(val error: NetworkErrorUi) : NetworkDiagnosticsScreenAction

    data object OnCopyAllClicked : NetworkDiagnosticsScreenAction
}
