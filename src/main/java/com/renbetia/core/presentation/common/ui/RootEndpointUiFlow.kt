package com.renbetia.core.presentation.common.ui

import com.renbetia.core.data.network.endpoints.ApiEndpointResolver
import com.renbetia.core.domain.endpoints.EndpointState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Maps each upstream state for every collector; emitted values may be null.
 */
internal class RootEndpointUi(
    private val flow: StateFlow<EndpointUiState>
) : Flow<EndpointUiState?> by flow.map(EndpointUiState::asRootEndpointState)

/** The state the root screen shows; null while the first check runs (the splash stays up). */
fun EndpointUiState.asRootEndpointState(): EndpointUiState? = takeUnless { it == EndpointUiState.Starting }

/**
 * The root screen's view of the endpoint resolver ([boundary]): its state as [endpointUi], and
 * whether the server is still being found for the first time ([isInitingServer]).
 */
class RootEndpointUiFlow(val boundary: ApiEndpointResolver, scope: CoroutineScope) {

    val endpointUi: StateFlow<EndpointUiState> = boundary.state
        .map { state ->
            when (state) {
                // A check started from the error screen keeps it, with the check shown running.
                is EndpointState.Checking -> state.retriedFrom
                    ?.let { EndpointUiState.Unavailable(it.lastErrorCode, isChecking = true) }
                    ?: EndpointUiState.Starting
                is EndpointState.Unavailable -> EndpointUiState.Unavailable(state.lastErrorCode, isChecking = false)
                is EndpointState.Ready -> EndpointUiState.Content
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, EndpointUiState.Starting)

    val isInitingServer: StateFlow<Boolean> = RootEndpointUi(endpointUi)
        .map { it == null }
        .stateIn(scope, SharingStarted.Eagerly, true)
}
