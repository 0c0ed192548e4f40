package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract

import com.renbetia.core.presentation.common.util.mvi.UIEffect

/**
 * Marker type for the one-off effects the profile screen emits. Each is stateless: equality is by
 * type only.
 */
sealed interface ProfileEvent : UIEffect {
    data object ChangeTheme : ProfileEvent
    data object CheckInstallPermissions : ProfileEvent
    data object Logout : ProfileEvent
    data object NavigateToChangelog : ProfileEvent
    data object NavigateToDeviceScreen : ProfileEvent
    data object NavigateToDownloads : ProfileEvent
    data object NavigateToHomeCustomization : ProfileEvent
    data object NavigateToNetworkDiagnostics : ProfileEvent
    data object NavigateUp : ProfileEvent
}
