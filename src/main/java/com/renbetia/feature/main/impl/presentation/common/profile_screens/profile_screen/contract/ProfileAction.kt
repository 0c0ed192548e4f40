/*
 * Lists, as one sealed interface under UIAction, every event the profile screen can send, so a
 * `when` over ProfileAction can cover all cases without an else branch. Events with no payload are
 * singleton data objects, and events that need input are data classes whose fields carry it.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract

import android.content.Context
import com.renbetia.core.domain.model.AppType
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.common.util.mvi.UIAction

sealed interface ProfileAction : UIAction {
    /**
     * Both fields have defaults, so `FetchAppVersions()` with no arguments means Android with a
     * null context.
     */
    data class FetchAppVersions(
        val appType: AppType = AppType.Android,
        val context: Context? = null
    ) : ProfileAction
    data object GetSettings : ProfileAction
    data object OnApplySettings : ProfileAction
    data class OnDownloadClickedMob(val url: String, val fileName: String) : ProfileAction
    data object GetSpeedTestInfo : ProfileAction
    data object OnBackClicked : ProfileAction
    data object CheckInstallPermissions : ProfileAction
    data object OpenInstallPermissionDialog : ProfileAction
    data object OnUnknownSourcesDialogDismiss : ProfileAction
    data object OnUpToDateDialogDismiss : ProfileAction
    data object ToggleSpeedTest : ProfileAction
    /**
     * `type` is a plain String, so any key compiles; it comes with the wanted enabled state.
     */
    data class OnNotificationSettingsChanged(
        val type: String,
        val isEnabled: Boolean
    ) : ProfileAction

    data object OnLogoutClicked : ProfileAction
    data class OnThemeSelected(val themeMode: ThemeMode) : ProfileAction
    data object OnDownloadsClicked : ProfileAction
    data object OnDevicesClicked : ProfileAction
    data object OnHomeCustomizationClicked : ProfileAction
    data object OnNetworkDiagnosticsClicked : ProfileAction
    data object CloseNetworkDiagnostics : ProfileAction
    /**
     * Open and Close are separate events here, while the Toggle events carry no target state.
     */
    data object OpenNetworkDiagnostics: ProfileAction
    data object OnChangelogClicked : ProfileAction
    data object CloseChangelog : ProfileAction
    data object OpenChangelog : ProfileAction
    data object CancelDownload : ProfileAction
    data object ToggleDownloadDialog : ProfileAction
    data object OnVersionCloseClicked : ProfileAction
}
