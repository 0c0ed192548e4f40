package com.renbetia.android

import android.content.ClipData
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.util.SessionViewModelScope
import com.renbetia.core.presentation.common.util.SessionViewModelStoreHolder
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.LoadingScreen
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.auth.impl.presentation.common.viewmodels.LogInScreenViewModel
import com.renbetia.feature.auth.impl.presentation.mobile.screen.LogInScreen
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.MainScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.MainUiAction
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.MainUiEffect

/**
 * Shows a loading screen until the session state is known, then either the login screen or the
 * signed-in content.
 */
@Composable
fun MainScreen(
    onExit: () -> Unit,
    deepLink: Uri?,
    onDeepLinkHandled: (() -> Unit)?,
) {
    val viewModel: LogInScreenViewModel = hiltViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the view model, so the session is checked once per instance, not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.checkSession()
    }

    val isLogged = state.isLogged
    val currentUser = state.currentUser

    // Holds the view models that live only as long as the signed-in session
    val sessionHolder: SessionViewModelStoreHolder = viewModel { SessionViewModelStoreHolder() }

    when (isLogged) {
        null -> LoadingScreen()
        false -> {
            // Runs each time the logged-out branch enters composition. Session view models are
            // dropped so the next sign-in starts with fresh ones.
            LaunchedEffect(sessionHolder) {
                sessionHolder.clearSession()
            }
            LogInScreen()
        }
        true -> {
            SessionViewModelScope(sessionHolder) {
                // Remembered inside the logged-in branch, so leaving it on logout discards the
                // back stack and a new sign-in starts from the start destination.
                val navController = rememberNavController()
                // A deep link is only followed once the user is logged in. One that arrives
                // earlier waits here until this branch composes.
                LaunchedEffect(deepLink) {
                    if (deepLink != null) {
                        navController.navigate(deepLink)
                        // Called after navigating so the caller can clear the link. A later
                        // restart of this effect then does not navigate to it again.
                        onDeepLinkHandled?.invoke()
                    }
                }
                AuthenticatedMainScreen(
                    navController = navController,
                    currentUser = currentUser,
                    isServerUnavailable = state.isServerUnavailable,
                    serverErrorMessage = state.serverErrorMessage,
                    onRetry = viewModel::checkSession,
                    onLogout = viewModel::logOut,
                    onExit = onExit,
                    onOpenSettings = viewModel::openSettings,
                    onOpenLink = viewModel::openLink,
                    onNavigate = { navController.navigate(it) },
                )
            }
        }
    }
}

@Composable
fun AuthenticatedMainScreen(
    navController: NavHostController,
    currentUser: CurrentUser?,
    isServerUnavailable: Boolean,
    serverErrorMessage: String?,
    onRetry: () -> Unit,
    onLogout: () -> Unit,
    onExit: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenLink: (String) -> Unit,
    onNavigate: (Any) -> Unit,
    viewModel: MainScreenViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = backStackEntry?.destination
    // Both a missing user and a missing flag count as no VPN.
    val isVpn = currentUser?.vpn ?: false

    // The tab survives configuration changes, but the profile sheet does not and is closed after
    // recreation.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    var showProfileSheet by remember { mutableStateOf(false) }

    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    val snackbarHostState = remember { SnackbarHostState() }

    // These are read inside the long-running effect below. Updated state lets it see new strings,
    // for example after a locale change, without restarting collection.
    val copyLabel by rememberUpdatedState(stringResource(R.string.copy))
    val copiedMessage by rememberUpdatedState(stringResource(R.string.copied))
    val diagnosticsTitle by rememberUpdatedState(stringResource(R.string.network_diagnostics_title))

    val lifecycleOwner = LocalLifecycleOwner.current
    // ON_RESUME also fires on first start, so updates are checked on entry and on every return to
    // the foreground. The observer is removed on dispose and re-added if the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.setEvent(MainUiAction.CheckVersion())
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Effects are handled one at a time, and showSnackbar suspends until the snackbar is dismissed
    // or acted on, so a Logout queued behind a diagnostics report waits for that snackbar to
    // close.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect { effect ->
            when (effect) {
                MainUiEffect.Logout -> onLogout()
                MainUiEffect.NavigateToProfileScreen -> Unit
                is MainUiEffect.ShowSnackBar -> {
                    // A message with a diagnostics report offers to copy it.
                    val report = effect.message.copyPayload
                    val result = snackbarHostState.showSnackbar(
                        message = effect.message.text.asString(context),
                        actionLabel = report?.let { copyLabel },
                        withDismissAction = true,
                    )
                    // The report is copied only when the user taps the action. A dismissal or
                    // timeout copies nothing.
                    if (result == SnackbarResult.ActionPerformed && report != null) {
                        clipboard.setClipEntry(
                            ClipData.newPlainText(diagnosticsTitle, report).toClipEntry()
                        )
                        Toast.makeText(context, copiedMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    Scaffold(
        topBar = {
            MainTopBar(
                currentDestination = currentDestination,
                currentUser = currentUser,
                onNavigate = onNavigate,
                navController = navController,
                onProfileClick = { showProfileSheet = true },
            )
        },
        bottomBar = {
            MainBottomBar(
                currentDestination = currentDestination,
                navController = navController,
                onNavigate = onNavigate,
                selectedTab = selectedTab,
                onTabSelected = { selectedTab = it },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.primary,
    ) { innerPadding ->
        MainNavHost(
            navController = navController,
            contentPadding = innerPadding,
            currentUser = currentUser,
            isVpn = isVpn,
            isServerUnavailable = isServerUnavailable,
            serverErrorMessage = serverErrorMessage,
            onRetry = onRetry,
            onLogout = onLogout,
            onExit = onExit,
            onOpenSettings = onOpenSettings,
            onOpenLink = onOpenLink,
            onNavigate = onNavigate,
            selectedTab = selectedTab,
            showProfileSheet = showProfileSheet,
            onProfileSheetDismiss = { showProfileSheet = false },
        )
    }

    val availableUpdate = uiState.availableUpdate
    // The update prompt is never shown on top of the player
    if (uiState.showUpdateAvailableDialog && availableUpdate != null &&
        currentDestination?.hasRoute(PlayerScreen::class) != true
    ) {
        UpdateAvailableDialog(
            versionName = availableUpdate.versionName,
            onConfirm = { viewModel.setEvent(MainUiAction.DownloadUpdate) },
            onDismiss = { viewModel.setEvent(MainUiAction.HideUpdateDialog) },
        )
    }
}

/**
 * Fills the whole screen with the primary colour behind the server error content.
 */
@Composable
fun ServerUnavailableScreen(
    message: String?,
    isRetryVisible: Boolean,
    onRetry: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.primary,
    ) {
        ServerUnavailableContent(
            message = message,
            isRetryVisible = isRetryVisible,
            onRetry = onRetry,
        )
    }
}

@Composable
fun UpdateAvailableDialog(
    versionName: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val buttonPadding = PaddingValues(
        horizontal = Dimens.dialogButtonHorizontalPadding,
        vertical = Dimens.dialogButtonVerticalPadding,
    )
    // Tapping outside or pressing back calls onDismiss, the same as the later button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                contentPadding = buttonPadding,
            ) { Text(stringResource(R.string.update)) }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                contentPadding = buttonPadding,
            ) { Text(stringResource(R.string.later)) }
        },
        text = {
            Text(stringResource(R.string.update_description, versionName.orEmpty()))
        },
        shape = MaterialTheme.shapes.large,
        title = { Text(stringResource(R.string.dual_update_title)) },
        containerColor = MaterialTheme.colorScheme.secondary,
    )
}
