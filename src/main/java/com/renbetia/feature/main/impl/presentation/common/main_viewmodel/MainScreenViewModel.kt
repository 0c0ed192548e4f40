/*
 * Checks a server for newer app builds, offers the newest in an update dialog, starts its download
 * on request, and forwards global snackbar events as UI effects. A CheckVersion action uses two
 * timestamps in shared preferences to decide whether a check is due, then launches
 * fetchVersionsFromServer in viewModelScope. That call records the success or failure time that
 * the next CheckVersion reads. On success it sets the dialog flag and the offered update in the UI
 * state, which DownloadUpdate later reads. An unauthorized error becomes a Logout effect.
 */
package com.renbetia.feature.main.impl.presentation.common.main_viewmodel

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope

import com.renbetia.android.R
import com.renbetia.core.data.downloader.AndroidDownloader
import com.renbetia.core.domain.model.AppType
import com.renbetia.core.domain.model.AppVersion
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.feature.main.impl.data.repository.SharedPreferencesUpdateCheckStore
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.versionCore
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.AvailableUpdate
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.MainUiAction
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.MainUiEffect
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.MainUiState

import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class MainScreenViewModel @Inject constructor(
    val sakhCastRepository: SakhCastRepository,
    val appVersion: AppVersion,
    val updateCheckStore: SharedPreferencesUpdateCheckStore,
    val downloader: AndroidDownloader
) : BaseViewModel<MainUiState, MainUiAction, MainUiEffect>(MainUiState(false, null)) {


    /**
     * Runs for the life of the view model and turns every snackbar event, including the download
     * messages sent below, into a ShowSnackBar effect.
     */
    init {
        viewModelScope.launch {
            SnackbarEvent.snackBarFlow.collectLatest { event ->
                setEffect(MainUiEffect.ShowSnackBar(event))
            }
        }
    }

    suspend fun fetchVersionsFromServer(
        appType: AppType
    ) {
        when(val result = sakhCastRepository.loadAppVersions(appType)) {
            is MyResult.Success -> {
                val now = System.currentTimeMillis()
                // Clearing the failure time means the one-hour wait after a failure cannot block
                // later checks once a fetch has succeeded.
                updateCheckStore.prefs.edit {
                    putLong("update_check_success_at", now)
                    remove("update_check_failure_at")
                }

                // Only the highest versionCode is considered, and it is offered only if it is
                // newer than the installed build. For example, with server codes 41 and 43 and
                // installed 42, version 43 is offered; with installed 43 the result is null and
                // the dialog stays hidden. An empty list also gives null.
                val availableUpdate = result.data.maxByOrNull { it.meta.versionCode }?.let {
                    if (it.meta.versionCode > appVersion.getVersionCode()) {
                        AvailableUpdate(
                            versionName = it.version.versionCore(),
                            url = it.url,
                            fileName = it.filename
                        )
                    } else null
                }

                _uiState.update {
                    currentState.copy(
                        showUpdateAvailableDialog = availableUpdate != null,
                        availableUpdate = availableUpdate
                    )
                }
            }

            is MyResult.Error -> {
                val now = System.currentTimeMillis()
                updateCheckStore.prefs.edit {
                    // The success time is kept, so once the hour has passed the once-a-day rule
                    // still applies.
                    putLong("update_check_failure_at", now)
                }

                // Only UNAUTHORIZED leads to logout; other errors are ignored apart from the
                // recorded time.
                when (result.error.kind) {
                    DataError.Network.Kind.UNAUTHORIZED -> {
                        setEffect(MainUiEffect.Logout)
                    }

                    else -> {}
                }
            }
        }
    }

    fun hideUpdateDialog() {
        _uiState.update { currentState.copy(showUpdateAvailableDialog = false) }
    }

    /**
     * Holds the most recent check so that a new CheckVersion can see whether it is still running.
     */
    var versionCheckJob: Job? = null

    override fun handleUIAction(action: MainUiAction) {
        when (action) {
            MainUiAction.HideUpdateDialog -> {
                hideUpdateDialog()
            }

            MainUiAction.NavigateToProfileScreen -> {
                hideUpdateDialog()
                setEffect(MainUiEffect.NavigateToProfileScreen)
            }

            MainUiAction.DownloadUpdate -> {
                // The dialog closes whether or not there is an update to download.
                val update = currentState.availableUpdate
                hideUpdateDialog()
                if (update != null) {
                    try {
                        // Any exception from starting the download becomes a failure snackbar
                        // instead of propagating.
                        downloader.downloadFile(update.url, update.fileName)
                        SnackbarEvent.sendEvent(R.string.update_download_started)
                    } catch (e: Exception) {
                        SnackbarEvent.sendEvent(R.string.update_download_failed)
                    }
                }
            }

            is MainUiAction.CheckVersion -> {
                // Stops repeated CheckVersion actions from starting parallel fetches.
                if (versionCheckJob?.isActive == true) return

                val prefs = updateCheckStore.prefs
                // The contains check separates "never recorded" from a stored value, so the 0L
                // default is never used as a real time.
                val lastSuccess = if (prefs.contains("update_check_success_at")) {
                    prefs.getLong("update_check_success_at", 0L)
                } else null
                val lastFailure = if (prefs.contains("update_check_failure_at")) {
                    prefs.getLong("update_check_failure_at", 0L)
                } else null
                val now = System.currentTimeMillis()
                val zone = ZoneId.systemDefault()

                // After a failure wait an hour; after a success check again on the next calendar day
                val shouldCheck = when {
                    // For example, after a failure at 10:00, a check at 10:30 gives 1,800,000 ms,
                    // which is under the hour, so it is skipped. If now is earlier than the
                    // failure time, this branch does not match.
                    lastFailure != null && now >= lastFailure && now - lastFailure < 3600000L -> false
                    // After a success at 23:50, a check at 00:10 falls on a different local date,
                    // so it runs. A check at 23:59 on the same day does not.
                    lastSuccess != null && now >= lastSuccess ->
                        Instant.ofEpochMilli(now).atZone(zone).toLocalDate() !=
                                Instant.ofEpochMilli(lastSuccess).atZone(zone).toLocalDate()
                    else -> true
                }
                if (shouldCheck) {
                    versionCheckJob = viewModelScope.launch {
                        fetchVersionsFromServer(AppType.Android)
                    }
                }
            }
        }
    }
}
