/*
 * Combines the profile screen's six section states into one immutable UIState value, so a single
 * object describes the whole screen. None of the six parameters has a default, so building the
 * first state means creating every section. AppVersionState and ChangelogState each also need the
 * current version string, because that field has no default.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract

import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.AppVersionState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.ChangelogState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.DownloadState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.NetworkDiagnosticsState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.NotificationSettingsState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.SpeedTestState

internal data class ProfileState(
    val appVersionState: AppVersionState,
    val notificationSettingsState: NotificationSettingsState,
    val speedTestState: SpeedTestState,
    val downloadState: DownloadState,
    val changelogState: ChangelogState,
    val networkDiagnosticsState: NetworkDiagnosticsState,
) : UIState
