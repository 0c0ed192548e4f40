/*
 * Backs a network diagnostics screen that lists errors read from NetworkErrorLog and lets the user
 * copy them. The initial state reads the log once at construction, and Refresh rereads it inside
 * viewModelScope, raising isRefreshing around the read. Clicking one error or copy-all only emits
 * a CopyToClipboard effect built from each item's copyText and leaves the state unchanged.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics

import androidx.lifecycle.viewModelScope

import com.renbetia.core.domain.util.NetworkErrorLog
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsScreenAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsScreenEffect
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsScreenState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.model.toNetworkErrorsUi

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NetworkDiagnosticsViewModel @Inject constructor() : BaseViewModel<NetworkDiagnosticsScreenState, UIAction, NetworkDiagnosticsScreenEffect>(
    initialState = NetworkDiagnosticsScreenState(
        errors = NetworkErrorLog.entries().toNetworkErrorsUi(),
        isRefreshing = false,
    ),
) {
    override fun handleUIAction(action: UIAction) {
        // Every action must be a NetworkDiagnosticsScreenAction, because any other UIAction makes
        // this cast throw ClassCastException.
        when (val screenAction = action as NetworkDiagnosticsScreenAction) {
            is NetworkDiagnosticsScreenAction.Refresh -> {
                // Reload the logged network errors
                viewModelScope.launch {
                    // The flag is raised before the read and cleared in the same update that
                    // stores the new list, so the screen never shows refreshing finished with the
                    // old errors.
                    setState { copy(isRefreshing = true) }
                    val errors = NetworkErrorLog.entries().toNetworkErrorsUi()
                    setState { copy(errors = errors, isRefreshing = false) }
                }
            }
            is NetworkDiagnosticsScreenAction.OnErrorClicked -> {
                setEffect(NetworkDiagnosticsScreenEffect.CopyToClipboard(screenAction.error.copyText))
            }
            is NetworkDiagnosticsScreenAction.OnCopyAllClicked -> {
                val errors = currentState.errors
                if (errors.isNotEmpty()) {
                    // Entries are separated by a blank line, so two errors with copyText A and B
                    // give "A\n\nB". An empty list emits no effect at all.
                    val text = errors.joinToString("\n\n") { it.copyText }
                    setEffect(NetworkDiagnosticsScreenEffect.CopyToClipboard(text))
                }
            }
        }
    }
}
