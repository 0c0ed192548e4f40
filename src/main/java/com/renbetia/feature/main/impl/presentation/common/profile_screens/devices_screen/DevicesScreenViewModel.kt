/*
 * Manages the list of signed-in sessions and exposes it as a DevicesUiState StateFlow. Loading
 * splits the repository's sessions into the current one and the rest. Rename, logout and add call
 * the repository, cast to its implementation type. Afterwards they either reload the list, drop
 * one entry locally, or put a snackbar message into the Success state. Local removals and snackbar
 * messages apply only in Success, and in Loading or Error they are dropped.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renbetia.android.R
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.core.presentation.common.ui.asUiText
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import com.renbetia.feature.main.impl.data.repository.renameDevice
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.Session
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class DevicesScreenViewModel @Inject constructor(
    private val sakhCastRepository: SakhCastRepository
) : ViewModel() {
    /**
     * Only this class writes the mutable flow, and the screen sees it through the read-only
     * uiState.
     */
    private val _uiState = MutableStateFlow<DevicesUiState>(DevicesUiState.Loading)
    val uiState: StateFlow<DevicesUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            loadDevices(isFirstLoad = true)
        }
    }

    // Only the first load switches the screen to the loading state; refreshes keep the current content
    private suspend fun loadDevices(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            _uiState.value = DevicesUiState.Loading
        }
        val result = sakhCastRepository.getDevices()
        when (result) {
            is MyResult.Error -> {
                // An error replaces whatever is shown, so a failed refresh also swaps an existing
                // list for the error state.
                _uiState.value = DevicesUiState.Error(result.error.asUiText())
            }

            is MyResult.Success -> {
                val data = result.data
                // An empty sessions list is shown as an error, not as an empty Success.
                if (data.sessions.isEmpty()) {
                    _uiState.value = DevicesUiState.Error(
                        UiText.StringResource(R.string.error_devices_list_empty)
                    )
                } else {
                    // Sessions [A current, B, C] give current A and others [B, C], and with no
                    // current session the first value is null.
                    val (currentDevice, otherDevices) = data.sessions.separateSessions()
                    // snackbarMessage is not passed, so each reload takes Success's default
                    // instead of keeping the old message.
                    _uiState.value = DevicesUiState.Success(
                        currentSession = currentDevice,
                        otherSessions = otherDevices,
                        maxSessions = data.maxSessions
                    )
                }
            }
        }
    }

    fun refreshData() {
        viewModelScope.launch {
            loadDevices(isFirstLoad = false)
        }
    }

    fun deleteDeviceFromList(sessionId: String) {
        val currentState = _uiState.value
        if (currentState is DevicesUiState.Success) {
            // Only otherSessions is filtered, so the current session is never removed here, and an
            // unknown id leaves the list as it was.
            val updatedSessions = currentState.otherSessions
                .filterNot { it.id == sessionId }

            _uiState.value = currentState.copy(
                otherSessions = updatedSessions
            )
        }
    }

    fun showRenameErrorSnackbar() {
        val currentState = _uiState.value
        if (currentState is DevicesUiState.Success) {
            _uiState.value = currentState.copy(
                snackbarMessage = UiText.StringResource(
                    R.string.error_device_rename_failed
                )
            )
        }
    }

    /**
     * Despite the general name, this sets the add-device failure text, and addDevice is its
     * caller.
     */
    fun showSnackbar() {
        val currentState = _uiState.value
        if (currentState is DevicesUiState.Success) {
            _uiState.value = currentState.copy(
                snackbarMessage = UiText.StringResource(
                    R.string.error_device_add_failed
                )
            )
        }
    }

    /**
     * The cast reaches renameDevice, deviceLogout and addDeviceWithToken. It throws
     * ClassCastException if the injected repository is some other implementation.
     */
    private val repository get() = sakhCastRepository as SakhCastRepositoryImpl

    /** Success reloads the list; any failure shows the rename error. The new name is trimmed. */
    fun renameDevice(sessionId: String, title: String) {
        viewModelScope.launch {
            // For example, "  Kitchen " is sent as "Kitchen". On success refreshData starts a
            // separate coroutine that reloads without showing Loading.
            when (repository.renameDevice(sessionId, title.trim())) {
                is MyResult.Success -> refreshData()
                is MyResult.Error -> showRenameErrorSnackbar()
            }
        }
    }

    /** Signs the session out at the server; once it is gone there it leaves the list. */
    fun logoutDevice(sessionId: String) {
        viewModelScope.launch {
            // A failed logout leaves the list unchanged and shows no message.
            if (repository.deviceLogout(sessionId) is MyResult.Success) deleteDeviceFromList(sessionId)
        }
    }

    /** Links the device that shows [code] to this account; a code the server refuses shows an error. */
    fun addDevice(code: String) {
        viewModelScope.launch {
            when (repository.addDeviceWithToken(code)) {
                is MyResult.Success -> refreshData()
                is MyResult.Error -> showSnackbar()
            }
        }
    }

    companion object {
        // Splits sessions into the current device (if any) and all other devices
        private fun List<Session>.separateSessions(): Pair<Session?, List<Session>> {
            // find takes the first session marked current. If several are marked, only that one
            // becomes currentSession, and every marked one is left out of otherSessions.
            val currentDevice = this.find { it.current }
            val otherDevices = this.filterNot { it.current }
            return Pair(currentDevice, otherDevices)
        }
    }
}
