/*
 * Backs the profile screen: each ProfileAction from the UI either changes ProfileState through
 * BaseViewModel's state helpers or emits a one-off ProfileEvent for navigation, logout, permission
 * checks or theme change. Network calls run in viewModelScope and return MyResult. Successes fill
 * the matching sub-state, and errors go through onError, which turns an unauthorized response into
 * logout and anything else into a snackbar. The theme lives outside ProfileState, in its own
 * StateFlow backed by shared preferences under `app_theme`. A download started here keeps its id
 * so that a later cancel can remove it from the downloader's download manager.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.renbetia.android.R
import com.renbetia.core.data.downloader.AndroidDownloader
import com.renbetia.core.domain.model.AppType
import com.renbetia.core.domain.model.AppVersion
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.NetworkErrorLog
import com.renbetia.core.presentation.common.designsystem.ProfileScreen
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.common.designsystem.ThemePreferences
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.feature.main.impl.data.model.ReleaseDTO
import com.renbetia.feature.main.impl.data.repository.ChangelogRepositoryImpl
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.NotificationsSettings
import com.renbetia.feature.main.impl.domain.model.SettingsSetUpRequest
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.NotificationSettingsUi
import com.renbetia.feature.main.impl.domain.model.versionCore
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileEvent
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.AppVersionState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.ChangelogState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.DownloadState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.NetworkDiagnosticsState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.NotificationSettingsState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.SpeedTestState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.model.toNetworkErrorsUi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Seeds both the shown version name and, through versionCore(), the changelog's current version
 * that initialVersion matches releases against.
 */
private const val DEFAULT_VERSION_NAME = "1.7.1-mob"

/**
 * These titles are both the row labels and the keys setNotificationSetting switches on, so
 * changing one changes which field a toggle edits.
 */
private const val EMAIL_TITLE = "Почта"
private const val PUSH_TITLE = "Push-уведомления"
private const val TELEGRAM_TITLE = "Telegram"

/**
 * Always yields three rows in the same order, and a null flag shows as off because only a stored
 * true counts.
 */
private fun NotificationsSettings.toUi() = listOf(
    NotificationSettingsUi(EMAIL_TITLE, email == true, R.drawable.ic_email),
    NotificationSettingsUi(PUSH_TITLE, push == true, R.drawable.ic_notifications),
    NotificationSettingsUi(TELEGRAM_TITLE, telegram == true, R.drawable.ic_telegram),
)

/**
 * The initial state is built from constants rather than from the injected AppVersion, so version
 * fields hold the default name until the screen loads real data.
 */
@HiltViewModel
internal class ProfileScreenViewModel @Inject constructor(
    private val sakhCastRepository: SakhCastRepository,
    private val changelogRepository: ChangelogRepositoryImpl,
    private val downloader: AndroidDownloader,
    private val themePreferences: ThemePreferences,
    private val appVersion: AppVersion,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<ProfileState, UIAction, ProfileEvent>(
    initialState = ProfileState(
        appVersionState = AppVersionState(currentVersionName = DEFAULT_VERSION_NAME),
        notificationSettingsState = NotificationSettingsState(),
        speedTestState = SpeedTestState(),
        downloadState = DownloadState(),
        changelogState = ChangelogState(currentVersion = DEFAULT_VERSION_NAME.versionCore()),
        networkDiagnosticsState = NetworkDiagnosticsState(emptyList<Any>(), false),
    ),
) {
    // A missing key or a null value falls back to SYSTEM. Any other stored string must be an exact
    // ThemeMode name, because valueOf throws on anything else.
    private val _currentTheme = MutableStateFlow(
        ThemeMode.valueOf(
            themePreferences.sharedPreferences.getString("app_theme", "SYSTEM") ?: "SYSTEM"
        )
    )
    // Read-only view for the UI. Only applyTheme changes the value behind it.
    val currentTheme = _currentTheme.asStateFlow()

    /** The system download that [downloadMob] started last; a cancel removes it. */
    private var downloadId: Long? = null

    // The route is read once, when the view model is created, so the permission check fires a
    // single time per screen instance.
    init {
        val profileScreenRoute = savedStateHandle.toRoute<ProfileScreen>()
        if (profileScreenRoute.isNavigatedViaUpdateDialog) {
            setEffect(ProfileEvent.CheckInstallPermissions)
        }
    }

    // Turns on the spinner first, then waits for the repository. Both branches turn the spinner
    // off again.
    private suspend fun fetchVersionsFromServer(appType: AppType) {
        setState { markVersionsLoading() }
        val res = sakhCastRepository.getAppVersions(appType)
        when (res) {
            is MyResult.Success -> {
                // Keeps at most the first three versions. A shorter or empty list is stored as is,
                // and the version block shows again after it was closed.
                val versions = res.data.take(3)
                // For example, five versions from the server become the first three, and the block
                // expands even if it was collapsed before.
                _uiState.update { state ->
                    state.copy(
                        appVersionState = state.appVersionState.copy(
                            isLoading = false,
                            versionList = versions,
                            isExpanded = true,
                        ),
                    )
                }
                // Для Android TV сохраняем versionCode первой полученной версии
                if (appType == AppType.AndroidTv && versions.isNotEmpty()) {
                    // Only the TV build sets the update flag here. For example, a first server
                    // versionCode of 42 against an installed 40 sets isUpdateAvailable to true,
                    // while an equal code sets it to false.
                    setState { setVersionCode(versions.first().meta.versionCode) }
                }
            }

            is MyResult.Error -> {
                // The previous versionList is left untouched, so after a failed refresh the block
                // collapses and keeps the older data.
                _uiState.update { state ->
                    state.copy(
                        appVersionState = state.appVersionState.copy(
                            isLoading = false,
                            isExpanded = false,
                        ),
                    )
                }
                onError(res.error as DataError.Network)
            }
        }
    }

    // Every incoming UIAction is cast to ProfileAction. Simple flag and navigation actions change
    // state synchronously, and any action that calls a repository launches a coroutine in
    // viewModelScope.
    override fun handleUIAction(e: UIAction) {
        when (val action = e as ProfileAction) {
            ProfileAction.OnBackClicked -> setEffect(ProfileEvent.NavigateUp)
            ProfileAction.OnDevicesClicked -> setEffect(ProfileEvent.NavigateToDeviceScreen)
            ProfileAction.OnDownloadsClicked -> setEffect(ProfileEvent.NavigateToDownloads)
            ProfileAction.OnChangelogClicked -> setEffect(ProfileEvent.NavigateToChangelog)
            ProfileAction.OnNetworkDiagnosticsClicked ->
                setEffect(ProfileEvent.NavigateToNetworkDiagnostics)
            ProfileAction.OnHomeCustomizationClicked ->
                setEffect(ProfileEvent.NavigateToHomeCustomization)
            ProfileAction.OnLogoutClicked -> setEffect(ProfileEvent.Logout)
            ProfileAction.CheckInstallPermissions -> setEffect(ProfileEvent.CheckInstallPermissions)

            // Loads the server's notification settings. setNotifications then discards any unsaved
            // switch changes.
            ProfileAction.GetSettings -> {
                viewModelScope.launch {
                    val notifications = sakhCastRepository.getSettings()
                    when (notifications) {
                        is MyResult.Success -> {
                            setState { setNotifications(notifications.data.notifications) }
                        }

                        is MyResult.Error -> onError(notifications.error as DataError.Network)
                    }
                }
            }

            is ProfileAction.OnNotificationSettingsChanged -> {
                // Only the local edited copy changes. Nothing reaches the server until
                // OnApplySettings.
                setState {
                    setNotificationSetting(action.type, action.isEnabled)
                }
            }

            ProfileAction.OnApplySettings -> {
                viewModelScope.launch {
                    applySettings()
                }
            }

            ProfileAction.GetSpeedTestInfo -> {
                viewModelScope.launch {
                    // The spinner is set before the request, so the UI shows loading for the whole
                    // call.
                    _uiState.update { it.copy(speedTestState = it.speedTestState.copy(isLoading = true)) }

                    val speedTestInfo = sakhCastRepository.getSpeedTest()

                    when (speedTestInfo) {
                        is MyResult.Success -> {
                            // A success whose data is null still marks the test as initialized,
                            // with an empty url.
                            _uiState.update {
                                it.copy(
                                    speedTestState = it.speedTestState.copy(
                                        isLoading = false,
                                        isInitialized = true,
                                        speedTestUrl = speedTestInfo.data?.url ?: ""
                                    )
                                )
                            }
                        }

                        is MyResult.Error -> {
                            // The spinner stops, and the url stays empty so that a tap asks again.
                            _uiState.update { it.copy(speedTestState = it.speedTestState.copy(isLoading = false)) }
                            onError(speedTestInfo.error as DataError.Network)
                        }
                    }
                }
            }

            ProfileAction.ToggleSpeedTest -> {
                viewModelScope.launch {
                    toggleSpeedTest()
                }
            }

            ProfileAction.OnVersionCloseClicked -> {
                _uiState.update {
                    it.copy(appVersionState = it.appVersionState.copy(isExpanded = false))
                }
            }

            is ProfileAction.FetchAppVersions -> {
                viewModelScope.launch { fetchVersionsFromServer(appVersion.appType) }
            }

            // While a download is running, this action does nothing, so the dialog cannot be
            // closed or reopened mid-download.
            ProfileAction.ToggleDownloadDialog -> {
                if (!currentState.downloadState.isDownloading) {
                    setState { toggleDownloadDialogState() }
                    return
                }
            }

            is ProfileAction.OnDownloadClickedMob -> {
                downloadMob(action.url, action.fileName)
            }

            // Only the most recent download id can be removed. The state reset and the snackbar
            // happen even when no download was started.
            ProfileAction.CancelDownload -> {
                downloadId?.let { downloader.downloadManager.remove(it) }
                _uiState.update {
                    it.copy(
                        downloadState = it.downloadState.copy(
                            isDownloading = false,
                            progress = 0,
                            showDialog = false,
                        ),
                    )
                }
                SnackbarEvent.sendEvent(UiText.DynamicString("Загрузка отменена"))
            }

            // Opens the download dialog and marks the unknown-sources prompt at the same time.
            ProfileAction.OpenInstallPermissionDialog -> {
                _uiState.update {
                    it.copy(
                        downloadState = it.downloadState.copy(
                            showUnknownSourcesDialog = true,
                            showDialog = true,
                        ),
                    )
                }
            }

            // Clears only the unknown-sources flag, so the download dialog itself stays open.
            ProfileAction.OnUnknownSourcesDialogDismiss -> {
                _uiState.update {
                    it.copy(
                        downloadState = it.downloadState.copy(
                            showUnknownSourcesDialog = false,
                        )
                    )
                }
            }

            ProfileAction.OnUpToDateDialogDismiss -> {
                _uiState.update {
                    it.copy(
                        downloadState = it.downloadState.copy(
                            showDialog = false,
                        )
                    )
                }
            }

            is ProfileAction.OnThemeSelected -> {
                viewModelScope.launch {
                    applyTheme(action.themeMode)
                }
            }

            // ifEmpty runs its block only when no changelog is cached. In that case it marks
            // loading and fetches, so an empty result makes the next open fetch again.
            ProfileAction.OpenChangelog -> {
                viewModelScope.launch {
                    var initial = currentState.changelogState
                    // Changelog запрашивается только если он ещё не был загружен
                    val fetched = initial.changelog.ifEmpty {
                        _uiState.update { state ->
                            state.copy(changelogState = initial.copy(isLoading = true))
                        }
                        changelogRepository.getChangelog()
                    }
                    // The state is read again after the suspending fetch, so changes made to
                    // changelogState during the wait are kept instead of being overwritten by the
                    // old snapshot.
                    initial = currentState.changelogState
                    _uiState.update { state ->
                        state.copy(
                            changelogState = initial.copy(
                                changelog = fetched,
                                selectedVersion = initialVersion(initial.currentVersion, fetched),
                                isChangelogOpen = true,
                                isLoading = false,
                            ),
                        )
                    }
                }
            }

            ProfileAction.CloseChangelog -> {
                _uiState.update { it.copy(changelogState = it.changelogState.copy(isChangelogOpen = false)) }
            }

            // Takes a snapshot of the logged errors at opening time. Entries logged while the
            // panel is open do not appear until it is reopened.
            ProfileAction.OpenNetworkDiagnostics -> {
                val errors = NetworkErrorLog.entries().toNetworkErrorsUi()
                _uiState.update {
                    it.copy(networkDiagnosticsState = NetworkDiagnosticsState(errors, true))
                }
            }

            // Only hides the panel and keeps the last error list.
            ProfileAction.CloseNetworkDiagnostics -> {
                _uiState.update {
                    it.copy(networkDiagnosticsState = NetworkDiagnosticsState(it.networkDiagnosticsState.errors, false))
                }
            }
        }
    }

    private fun ProfileState.markVersionsLoading() =
        copy(appVersionState = appVersionState.copy(isLoading = true))

    /** The TV build's update: the first server version is newer than the installed one. */
    private fun ProfileState.setVersionCode(versionCode: Int) = copy(
        appVersionState = appVersionState.copy(isUpdateAvailable = versionCode > appVersion.getVersionCode()),
    )

    /** The server's settings are both the saved and the edited ones until a switch is flipped. */
    private fun ProfileState.setNotifications(settings: NotificationsSettings?) = copy(
        notificationSettingsState = NotificationSettingsState(
            isInitialized = true,
            notificationList = settings?.toUi().orEmpty(),
            initialState = settings,
            changedState = settings,
            hasChanges = false,
        ),
    )

    /** [type] is the switched row's title. */
    private fun ProfileState.setNotificationSetting(type: String, isEnabled: Boolean): ProfileState {
        // If settings have not been loaded, changedState is null and the toggle is ignored, so the
        // state stays the same.
        val old = notificationSettingsState.changedState ?: return this
        // Any title other than the email or push title edits the telegram flag.
        val changed = when (type) {
            EMAIL_TITLE -> old.copy(email = isEnabled)
            PUSH_TITLE -> old.copy(push = isEnabled)
            else -> old.copy(telegram = isEnabled)
        }
        // hasChanges compares the edit with the saved baseline. For example, turning push on and
        // then off again brings it back to false.
        return copy(
            notificationSettingsState = notificationSettingsState.copy(
                notificationList = changed.toUi(),
                changedState = changed,
                hasChanges = changed != notificationSettingsState.initialState,
            ),
        )
    }

    // Sends the edited settings, with null flags sent as false. It returns without a request if no
    // settings were loaded.
    private suspend fun applySettings() {
        val settings = currentState.notificationSettingsState.changedState ?: return
        val request = SettingsSetUpRequest(settings.email == true, settings.push == true, settings.telegram == true)
        when (val result = (sakhCastRepository as SakhCastRepositoryImpl).setSettings(request)) {
            is MyResult.Success -> {
                // After a successful save, the sent settings become the new baseline, so later
                // toggles are compared against them.
                setState {
                    copy(notificationSettingsState = notificationSettingsState.copy(initialState = settings, hasChanges = false))
                }
                SnackbarEvent.sendEvent(UiText.DynamicString("Настройки уведомлений успешно сохранены"))
            }

            is MyResult.Error -> onError(result.error)
        }
    }

    // A new download replaces the stored id. This method does not change the downloading or
    // progress fields of downloadState.
    private fun downloadMob(url: String, fileName: String) {
        downloadId = downloader.downloadFile(url, fileName)
        SnackbarEvent.sendEvent(UiText.DynamicString("Загрузка..."))
    }

    private fun toggleSpeedTest() =
        setState { copy(speedTestState = speedTestState.copy(showSpeedTest = !speedTestState.showSpeedTest)) }

    // Flips the dialog without checks. The caller handles the in-progress guard.
    private fun ProfileState.toggleDownloadDialogState() =
        copy(downloadState = downloadState.copy(showDialog = !downloadState.showDialog))

    /** Saved as `app_theme`, which MainActivity reads again on [ProfileEvent.ChangeTheme]. */
    private fun applyTheme(themeMode: ThemeMode) {
        // apply() writes the preference in the background, while the StateFlow is updated right
        // away. The effect is sent last, after the new value is set.
        themePreferences.sharedPreferences.edit().putString("app_theme", themeMode.name).apply()
        _currentTheme.value = themeMode
        setEffect(ProfileEvent.ChangeTheme)
    }

    /** The installed version when the changelog has it, else the newest release. */
    private fun initialVersion(currentVersion: String, changelog: List<Any>): String? {
        // List items that are not ReleaseDTO are ignored. A release matches when its versionCore()
        // equals currentVersion, and the result is the release's full version string. With no
        // match, the first release is used, and with no releases the result is null.
        val releases = changelog.filterIsInstance<ReleaseDTO>()
        return releases.firstOrNull { it.version.versionCore() == currentVersion }?.version ?: releases.firstOrNull()?.version
    }

    // An unauthorized error causes logout and shows no snackbar.
    private fun onError(error: DataError.Network) {
        if (error.kind == DataError.Network.Kind.UNAUTHORIZED) {
            setEffect(ProfileEvent.Logout)
            return
        }
        // trySend does not suspend. If the channel cannot take the message, it is dropped and the
        // result is not checked.
        SnackbarEvent.snackBarChannel.trySend(error.asSnackbarMessage())
    }
}
