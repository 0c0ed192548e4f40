/*
 * The endpoint states the UI shows: starting, unavailable with an error code and check flag, or
 * content.
 */
package com.renbetia.core.presentation.common.ui

sealed interface EndpointUiState {
    data object Starting : EndpointUiState
    data class Unavailable(
        val errorCode: String?,
        val isChecking: Boolean
    ) : EndpointUiState

    data object Content : EndpointUiState
}
