package com.renbetia.core.presentation.common.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Maps each upstream state for every collector; emitted values may be null.
 */
internal class RootEndpointUi(
    private val flow: StateFlow<EndpointUiState>
) : Flow<EndpointUiState?> by flow.map(EndpointUiState::asRootEndpointState)
