/*
 * Registers the home area's destinations in a Compose navigation graph: the last-watched home tab,
 * a nested profile graph that starts at the user screen, and the history screen.
 * homeScreenNavGraph calls profileScreenNavGraph inside the nested navigation block, so every
 * route that function adds belongs to the ProfileScreen graph. Each destination is keyed by a
 * type-safe route object, and every screen gets the same paddingValues. Screens never navigate on
 * their own. They call onNavigate with a route object, such as DevicesScreen, or call
 * onNavigateBack, and the caller of these builders does the navigating.
 */
package com.renbetia.android.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.renbetia.core.presentation.common.designsystem.ChangelogScreen
import com.renbetia.core.presentation.common.designsystem.DevicesScreen
import com.renbetia.core.presentation.common.designsystem.DownloadsScreen
import com.renbetia.core.presentation.common.designsystem.HistoryScreen
import com.renbetia.core.presentation.common.designsystem.HomeCustomizationScreen
import com.renbetia.core.presentation.common.designsystem.LastWatchedScreen
import com.renbetia.core.presentation.common.designsystem.NetworkDiagnosticsScreen
import com.renbetia.core.presentation.common.designsystem.ProfileScreen
import com.renbetia.core.presentation.common.designsystem.QrScanScreen
import com.renbetia.core.presentation.common.designsystem.UserScreen
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.QrScanScreen as QrScanScreenContent
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.DownloadsScreenRoot
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesUiState
import com.renbetia.feature.main.impl.presentation.mobile.history_screen.HistoryScreen as HistoryScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_customization.HomeCustomizationScreen as HomeCustomizationScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.HomeScreen
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.changelog_screen.ChangelogScreenRoot
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen.DevicesScreen as DevicesScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.network_diagnostics_screen.NetworkDiagnosticsScreenRoot
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.ProfileScreenRoot

/**
 * The home graph: the home tab (last watched), the profile graph and the history. [onNavigate]
 * opens a screen, [onNavigateToBottomScreen] a tab.
 */
fun NavGraphBuilder.homeScreenNavGraph(
    currentUser: CurrentUser?,
    isUserLoadFailed: Boolean,
    diagnosticsCode: String,
    paddingValues: PaddingValues,
    onNavigateBack: () -> Unit,
    onLogout: () -> Unit,
    onThemeChanged: () -> Unit,
    onRetry: () -> Unit,
    onNavigate: (Any) -> Unit,
    onNavigateToBottomScreen: (Any) -> Unit,
) {
    // Only the home tab also gets onNavigateToBottomScreen, so it can switch tabs as well as open
    // screens.
    composable<LastWatchedScreen> {
        HomeScreen(paddingValues, onLogout, onNavigate, onNavigateToBottomScreen)
    }
    // Navigating to ProfileScreen lands on UserScreen, the start destination of this nested graph,
    // so UserScreen must be one of the routes that profileScreenNavGraph registers.
    navigation<ProfileScreen>(startDestination = UserScreen) {
        // The arguments are positional and in a different order from homeScreenNavGraph's
        // parameters. Several of them share the type () -> Unit, so a swapped pair still compiles
        // and only misbehaves at runtime.
        profileScreenNavGraph(
            paddingValues, currentUser, isUserLoadFailed, diagnosticsCode, onRetry, onNavigate, onLogout,
            onThemeChanged, onNavigateBack,
        )
    }
    composable<HistoryScreen> {
        HistoryScreenContent(paddingValues, onLogout, onNavigate)
    }
}

/**
 * The profile (the user screen) and every screen it opens. The user could not be loaded when
 * [isUserLoadFailed]: the profile then offers the downloads and a retry.
 */
fun NavGraphBuilder.profileScreenNavGraph(
    paddingValues: PaddingValues,
    currentUser: CurrentUser?,
    isUserLoadFailed: Boolean,
    diagnosticsCode: String,
    onRetry: () -> Unit,
    onNavigate: (Any) -> Unit,
    onLogout: () -> Unit,
    onThemeChanged: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    composable<UserScreen> {
        // The five lambdas after onRetry each open one profile sub-screen: devices, downloads,
        // changelog, network diagnostics and home customization. They share one type, so their
        // order must match ProfileScreenRoot's parameters exactly.
        ProfileScreenRoot(
            paddingValues,
            currentUser,
            isUserLoadFailed,
            diagnosticsCode,
            onRetry,
            { onNavigate(DevicesScreen) },
            { onNavigate(DownloadsScreen) },
            { onNavigate(ChangelogScreen) },
            { onNavigate(NetworkDiagnosticsScreen) },
            { onNavigate(HomeCustomizationScreen) },
            onLogout,
            onThemeChanged,
        )
    }
    composable<DevicesScreen> {
        // hiltViewModel ties the view model to this back-stack entry, so it outlives recomposition
        // and is cleared when the devices screen is popped.
        val model = hiltViewModel<DevicesScreenViewModel>()
        // Collection pauses while the screen is below STARTED. The bulk log-out lambda reads state
        // when it is tapped, so it acts on the sessions shown at that moment.
        val state by model.uiState.collectAsStateWithLifecycle()
        // A null session is ignored by the single log-out. The bulk log-out does nothing unless
        // state is Success, and it makes one logoutDevice call per other session.
        DevicesScreenContent(
            paddingValues,
            state,
            onNavigateBack,
            { session -> session?.let { model.logoutDevice(it.id) } },
            // Confirmed from the screen's header: every other session is logged out.
            { (state as? DevicesUiState.Success)?.otherSessions?.forEach { model.logoutDevice(it.id) } },
            model::refreshData,
            model::addDevice,
            { session, name -> model.renameDevice(session.id, name) },
            { onNavigate(QrScanScreen) },
        )
        // Loaded again on each return, so a device the QR scanner linked is listed.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { model.refreshData() }
    }
    composable<QrScanScreen> {
        QrScanScreenContent(paddingValues, onNavigateBack)
    }
    // Downloads is the only profile sub-screen here that also gets onNavigate, so it can open
    // further screens as well as go back.
    composable<DownloadsScreen> {
        DownloadsScreenRoot(paddingValues, onNavigateBack, onNavigate)
    }
    composable<ChangelogScreen> {
        ChangelogScreenRoot(paddingValues, onNavigateBack)
    }
    composable<NetworkDiagnosticsScreen> {
        NetworkDiagnosticsScreenRoot(paddingValues, onNavigateBack)
    }
    composable<HomeCustomizationScreen> {
        HomeCustomizationScreenContent(paddingValues, onNavigateBack)
    }
}
