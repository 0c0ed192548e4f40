/*
 * Drives the sign-in screen: password login, sign-in with a saved credential, device-code login by
 * polling, session checks and logout, all written into one UserDataState flow. The session token
 * lives in SharedPreferences under TOKEN_KEY; whether it is there decides if checkSession asks the
 * server, and both password login and a device code write it. onSignedIn and clearLocalSession are
 * the two shared exits, setting the signed-in or signed-out state and the fingerprint in the
 * repository's DataStore. Polling only checks the server once getDeviceCode has stored a code, and
 * ends when isLogged becomes true or the tab changes.
 */
package com.renbetia.feature.auth.impl.presentation.common.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.auth.impl.data.AuthRepositoryImpl
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.auth.impl.presentation.common.contract.UserDataState
import com.renbetia.feature.auth.impl.presentation.mobile.util.CredentialManagerHelper
import com.renbetia.feature.downloads.impl.data.sync.WatchProgressSyncManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Key of the session token in SharedPreferences; the device-code flow stores its token under this
 * same key.
 */
private const val TOKEN_KEY = "shared_preferences_token"
/**
 * Three seconds between login-status checks while the code tab is polled.
 */
private const val DEVICE_CODE_POLL_INTERVAL_MS = 3_000L

@HiltViewModel
class LogInScreenViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authRepository: AuthRepositoryImpl,
    private val preferences: SharedPreferences,
    private val watchProgressSyncManager: WatchProgressSyncManager,
) : ViewModel() {

    /**
     * isLogged stays null until checkSession or a sign-in sets it; isPasswordCorrect starts true
     * and only a WRONG_CREDENTIALS error turns it false.
     */
    private val _state = MutableStateFlow(
        UserDataState(
            isLoading = false,
            currentUser = null,
            deviceCode = null,
            isDeviceCodeLoading = false,
            isLogged = null,
            isPasswordCorrect = true,
            error = null,
            isUserLoadFailed = false,
            userLoadError = null,
        )
    )
    val state: StateFlow<UserDataState> = _state.asStateFlow()

    /**
     * The running poll from onTabChanged; replaced on every tab change and cancelled by
     * clearLocalSession.
     */
    private var deviceCodePollJob: Job? = null

    /**
     * No token means signed out; a 401 clears the local session. Any other failure keeps the
     * user signed in, with the user load marked as failed.
     */
    fun checkSession() {
        // isNullOrEmpty treats an empty stored token the same as none, so no request is made.
        if (preferences.getString(TOKEN_KEY, null).isNullOrEmpty()) {
            _state.update { it.copy(isLogged = false) }
            return
        }
        // A check while signed in (the profile's retry) keeps the signed-in screens up.
        viewModelScope.launch {
            when (val result = authRepository.checkLoginStatus()) {
                is MyResult.Success -> onSignedIn(result.data)
                is MyResult.Error -> if (result.error.kind == DataError.Network.Kind.UNAUTHORIZED) {
                    clearLocalSession()
                } else {
                    _state.update { it.copy(isLogged = true, isUserLoadFailed = true, userLoadError = result.error) }
                }
            }
        }
    }

    fun checkUserData(login: String, password: String, onSuccess: suspend () -> Unit) {
        // isBlank also rejects whitespace-only input; EMPTY_FIELDS is set and no request is made.
        if (login.isBlank() || password.isBlank()) {
            _state.update { it.copy(error = DataError.Network(DataError.Network.Kind.EMPTY_FIELDS, null)) }
            return
        }
        // Clearing the error as the attempt starts hides the previous failure while this one runs.
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            when (val result = authRepository.userLogin(login, password)) {
                is MyResult.Success -> {
                    // The token is stored before onSignedIn, so anything that reads preferences
                    // after the state flips already sees it.
                    preferences.edit { putString(TOKEN_KEY, result.data.token) }
                    // The Credential Manager's save prompt does not hold up the sign-in.
                    launch { onSuccess() }
                    // Runs in this coroutine, so the state turns signed in only after the
                    // fingerprint has been saved.
                    onSignedIn(result.data.user)
                }
                is MyResult.Error -> _state.update {
                    // Only WRONG_CREDENTIALS sets isPasswordCorrect false; any other error, such
                    // as no internet, sets it true.
                    it.copy(
                        isLoading = false,
                        isPasswordCorrect = result.error.kind != DataError.Network.Kind.WRONG_CREDENTIALS,
                        error = result.error,
                    )
                }
            }
        }
    }

    /**
     * The save callback needs an Activity; with a null activity the sign-in still runs but nothing
     * is saved.
     */
    fun login(login: String, password: String, activity: Activity?, credentialManagerHelper: CredentialManagerHelper) {
        checkUserData(login, password) {
            activity?.let { credentialManagerHelper.saveCredentials(it, login, password) }
        }
    }

    /**
     * Offers the password saved in the Credential Manager and signs in with it.
     */
    fun onAuthenticate(activity: Activity?, credentialManagerHelper: CredentialManagerHelper, isAuthenticated: Boolean) {
        // Skipped when already signed in or when there is no Activity to ask the Credential
        // Manager from.
        if (isAuthenticated || activity == null) return
        viewModelScope.launch {
            // A null result ends here without touching the state; the empty callback means the
            // password is not saved again.
            credentialManagerHelper.getSavedCredentials(activity)?.let {
                checkUserData(it.username, it.password) {}
            }
        }
    }

    /**
     * The code's token is stored as the session token, so polling the current user succeeds once
     * a signed-in device links the code.
     */
    fun getDeviceCode() {
        // Ignores a second request while one is still loading.
        if (_state.value.isDeviceCodeLoading) return
        _state.update { it.copy(isDeviceCodeLoading = true, error = null) }
        viewModelScope.launch {
            when (val result = authRepository.getDeviceCode()) {
                is MyResult.Success -> {
                    // Overwrites any stored token, so later status checks ask about this code's
                    // session.
                    preferences.edit { putString(TOKEN_KEY, result.data.token) }
                    _state.update { it.copy(isDeviceCodeLoading = false, deviceCode = result.data) }
                }
                is MyResult.Error -> _state.update { it.copy(isDeviceCodeLoading = false, error = result.error) }
            }
        }
    }

    fun onDeviceCodeVisibility(isVisible: Boolean) {
        // Hiding the tab does nothing here; polling is stopped through onTabChanged instead.
        if (isVisible) getDeviceCode()
    }

    /**
     * Polls the current user while the code tab is shown and the screen is started.
     */
    fun onTabChanged(isCodeTab: Boolean, lifecycleOwner: LifecycleOwner) {
        // Cancelling first keeps at most one poll from this method; switching away from the code
        // tab just stops it.
        deviceCodePollJob?.cancel()
        if (!isCodeTab) return
        deviceCodePollJob = viewModelScope.launch {
            // repeatOnLifecycle cancels the loop when the owner drops below STARTED and restarts
            // it when started again, so polling pauses in the background.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (_state.value.isLogged != true) {
                    // The delay comes first, so the first check is 3 s after the tab opens; with
                    // no code yet, each pass only waits.
                    delay(DEVICE_CODE_POLL_INTERVAL_MS)
                    if (_state.value.deviceCode == null) continue
                    val result = authRepository.checkLoginStatus()
                    // Errors are ignored; any failure just leads to another round after the next
                    // delay.
                    if (result is MyResult.Success) onSignedIn(result.data)
                }
            }
        }
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    /**
     * The server call's result is not checked; clearLocalSession runs after it returns either way.
     */
    fun logOut() {
        viewModelScope.launch {
            authRepository.userLogout()
            clearLocalSession()
        }
    }

    fun openSettings() {
        // NEW_TASK is needed because this is the application context, which has no activity task
        // to start into.
        context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openLink(link: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private suspend fun onSignedIn(user: CurrentUser) {
        authRepository.saveFingerprintInDataStore(user.clientFingerprint)
        // Voices are saved in a separate coroutine, so the signed-in state is not held up by that
        // work.
        viewModelScope.launch { authRepository.saveVoicesInDataStore() }
        _state.update {
            // Resets every error and loading flag, so a sign-in from any path leaves no stale
            // error behind.
            it.copy(
                isLoading = false, currentUser = user, isLogged = true, isPasswordCorrect = true,
                error = null, isUserLoadFailed = false, userLoadError = null,
            )
        }
    }

    private suspend fun clearLocalSession() {
        // Stops device-code polling before the token is removed, so no poll runs against the
        // dropped session.
        deviceCodePollJob?.cancel()
        preferences.edit { remove(TOKEN_KEY) }
        authRepository.removeFingerprintFromDataStore()
        watchProgressSyncManager.clearAll()
        _state.update {
            // deviceCode is reset, so a restarted poll only waits until getDeviceCode stores a new
            // code.
            it.copy(isLoading = false, currentUser = null, deviceCode = null, isLogged = false, isUserLoadFailed = false, userLoadError = null)
        }
    }
}
