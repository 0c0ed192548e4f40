/*
 * Chooses between a loading screen, the sign-in screen and the signed-in app from the session
 * state of LogInScreenViewModel. The signed-in app gets a nav controller and NavigationState that
 * live only while signed in, and opens a deep link once the first screen is resumed. Under them a
 * Scaffold hosts the top bar, the tab bar and the nav graph, with the selected tab kept in one
 * saveable value that both the bar and the graph can change. One SnackbarHostState serves both the
 * main view model's effects and SnackbarController's events. The same file also has a version
 * check on each resume with its update dialog, and a server-unavailable screen with Retry.
 */
package com.renbetia.android

import android.content.ClipData
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.renbetia.android.navigation.AuthNavGraph
import com.renbetia.core.presentation.common.NavigationState
import com.renbetia.core.presentation.common.designsystem.ChangelogScreen
import com.renbetia.core.presentation.common.designsystem.DevicesScreen
import com.renbetia.core.presentation.common.designsystem.DownloadsScreen
import com.renbetia.core.presentation.common.designsystem.HistoryScreen
import com.renbetia.core.presentation.common.designsystem.HomeCustomizationScreen
import com.renbetia.core.presentation.common.designsystem.LastWatchedScreen
import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.core.presentation.common.designsystem.NetworkDiagnosticsScreen
import com.renbetia.core.presentation.common.designsystem.PersonScreen
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.designsystem.ProfileScreen
import com.renbetia.core.presentation.common.designsystem.QrScanScreen
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.core.presentation.common.designsystem.UserScreen
import com.renbetia.core.presentation.common.ui.SnackbarController
import com.renbetia.core.presentation.common.ui.SnackbarMessage
import com.renbetia.core.presentation.common.util.NavigationBreadcrumbs
import com.renbetia.core.presentation.common.util.SessionViewModelScope
import com.renbetia.core.presentation.common.util.SessionViewModelStoreHolder
import com.renbetia.core.presentation.common.util.getDiagnosticsCode
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.LoadingScreen
import com.renbetia.core.presentation.mobile.designsystem.navigation.BottomScreens
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.auth.impl.presentation.common.viewmodels.LogInScreenViewModel
import com.renbetia.feature.auth.impl.presentation.mobile.screen.LogInScreen
import com.renbetia.feature.main.impl.presentation.mobile.card_favorites.ProvideCardFavorites
import com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.bottom_app_bar.BottomBarItems
import com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.top_app_bar.TopBar
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.MainScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.MainUiAction
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.MainUiEffect
import kotlinx.coroutines.flow.first

/**
 * Shows the app for the current session state: null while checkSession has not yet answered, false
 * when signed out, true when signed in. It passes the deep link on and reports it as handled
 * through onDeepLinkHandled.
 */
@Composable
fun MainScreen(
    onThemeChanged: () -> Unit,
    deepLinkUri: Uri?,
    onDeepLinkHandled: (() -> Unit)?,
) {
    val viewModel: LogInScreenViewModel = hiltViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the view model, so the session check runs when MainScreen enters composition and
    // runs again only if a different view model instance is supplied.
    LaunchedEffect(viewModel) {
        viewModel.checkSession()
    }

    val isLogged = state.isLogged
    val currentUser = state.currentUser

    // Holds the view models that live only as long as the signed-in session
    val sessionHolder: SessionViewModelStoreHolder = viewModel { SessionViewModelStoreHolder() }

    // isLogged is a three-way value. Null means the session is still unknown, so neither sign-in
    // nor the app is shown yet.
    when (isLogged) {
        null -> LoadingScreen()
        false -> {
            // Keyed on the holder, which does not change, so this runs each time the signed-out
            // branch enters composition, for example when a logout turns isLogged from true to
            // false. The session's view models are cleared before the next sign-in.
            LaunchedEffect(sessionHolder) {
                sessionHolder.clearSession()
            }
            LogInScreen()
        }
        true -> {
            // Everything remembered inside this branch, including the nav controller, is dropped
            // when isLogged leaves true. A new sign-in therefore starts from a fresh back stack.
            SessionViewModelScope(sessionHolder) {
                val navController = rememberNavController()
                // Remembered per nav controller, so navigation calls from the deep link and from
                // the screens share one NavigationState.
                val navigationState = remember(navController) { NavigationState(navController) }
                LaunchedEffect(deepLinkUri) {
                    // navigateTo drops a call until the current entry is resumed, which the start
                    // entry is not yet when the app starts from the link: the link waits for it.
                    if (deepLinkUri != null) {
                        // Takes the back stack entry current at that moment, which is the start
                        // entry on a cold start, and suspends until its lifecycle reaches RESUMED.
                        // This happens only when a link is present.
                        navController.currentBackStackEntryFlow.first().lifecycle.currentStateFlow
                            .first { it == Lifecycle.State.RESUMED }
                    }
                    // The caller is told after navigating, so it can clear the link. A later
                    // restart of this effect then does not navigate to it again.
                    handleDeepLink(deepLinkUri, navigationState) { onDeepLinkHandled?.invoke() }
                }
                // onRetry reruns the same session check as at start. The diagnostics code is
                // derived from the last user-load error.
                AuthenticatedMainScreen(
                    navController = navController,
                    currentUser = currentUser,
                    isUserLoadFailed = state.isUserLoadFailed,
                    diagnosticsCode = getDiagnosticsCode(state.userLoadError),
                    onThemeChanged = onThemeChanged,
                    onLogout = viewModel::logOut,
                    onRetry = viewModel::checkSession,
                    onNavigateUp = { navigationState.navigateUp() },
                    onNavigate = navigationState::navigateTo,
                    onNavigateToBottomScreen = navigationState::navigateToBottomScreen,
                )
            }
        }
    }
}

/**
 * Builds the signed-in shell. It reads the back stack to decide which bars and dialogs show, and
 * routes view-model effects and global snackbar events into one SnackbarHostState. It also asks
 * for a version check on every resume. The selected tab lives here and is changed both by the tab
 * bar and by the nav graph's back-to-home callback.
 */
@Composable
internal fun AuthenticatedMainScreen(
    navController: NavHostController,
    currentUser: CurrentUser?,
    isUserLoadFailed: Boolean,
    diagnosticsCode: String?,
    onThemeChanged: () -> Unit,
    onLogout: () -> Unit,
    onRetry: () -> Unit,
    onNavigateUp: () -> Unit,
    onNavigate: (Any) -> Unit,
    onNavigateToBottomScreen: (Any) -> Unit,
    viewModel: MainScreenViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = backStackEntry?.destination
    // False both when no user is loaded yet and when the user's vpn flag is false.
    val isVpn = currentUser?.vpn ?: false

    // The tab survives configuration changes; the start destination is the home tab.
    var selectedTab by rememberSaveable { mutableIntStateOf(bottomScreens.indexOf(BottomScreens.Home)) }

    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Read through State, so the showMessage lambda captured by the long-lived collectors below
    // still gets the current strings after a configuration change alters the resources.
    val copyLabel by rememberUpdatedState(stringResource(R.string.copy))
    val copiedMessage by rememberUpdatedState(stringResource(R.string.copied))
    val diagnosticsTitle by rememberUpdatedState(stringResource(R.string.network_diagnostics_title))

    // Messages are shown one at a time, and showSnackbar suspends until the snackbar is dismissed
    // or acted on. A message with a diagnostics report offers to copy it.
    val showMessage: suspend (SnackbarMessage) -> Unit = { message ->
        val report = message.copyPayload
        val result = snackbarHostState.showSnackbar(
            message = message.text.asString(context),
            actionLabel = if (report != null) copyLabel else null,
            withDismissAction = true,
            duration = if (report != null) SnackbarDuration.Long else SnackbarDuration.Short,
        )
        if (result == SnackbarResult.ActionPerformed && report != null) {
            // The report goes on the clipboard as plain text, labelled with the diagnostics title.
            clipboard.setClipEntry(ClipData.newPlainText(diagnosticsTitle, report).toClipEntry())
            Toast.makeText(context, copiedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets a new observer and the old one is removed.
    // Because addObserver replays events up to the current state, an owner that is already resumed
    // triggers a check at once.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Runs on every ON_RESUME, so returning to the app from the background also checks
                // for a new version.
                viewModel.setEvent(MainUiAction.CheckVersion())
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Effects are handled one at a time, and showMessage suspends until the snackbar is dismissed
    // or acted on, so a Logout queued behind a diagnostics report waits for that snackbar to
    // close.
    LaunchedEffect(viewModel.effect) {
        // Collecting runs until this composable leaves composition, for example on sign-out.
        viewModel.effect.collect { effect ->
            when (effect) {
                // onLogout is the sign-in view model's logOut. Once isLogged becomes false,
                // MainScreen swaps this whole tree for the sign-in screen.
                MainUiEffect.Logout -> onLogout()
                MainUiEffect.NavigateToProfileScreen -> onNavigate(ProfileScreen())
                is MainUiEffect.ShowSnackBar -> showMessage(effect.message)
            }
        }
    }

    // The messages the screens hand on for the host to show.
    LaunchedEffect(snackbarHostState) {
        // Keyed on a host state that is remembered once, so there is a single collector for the
        // lifetime of this screen.
        SnackbarController.events.collect { showMessage(it) }
    }

    // innerPadding reflects the space the top and bottom bars actually take, and it is handed to
    // the nav graph as its content padding.
    Scaffold(
        topBar = {
            MainTopBar(
                currentDestination = currentDestination,
                currentUser = currentUser,
                onNavigate = onNavigate,
                navController = navController,
                onProfileClick = { onNavigate(ProfileScreen()) },
            )
        },
        bottomBar = {
            MainBottomBar(
                currentDestination = currentDestination,
                navController = navController,
                onNavigate = onNavigateToBottomScreen,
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
            isUserLoadFailed = isUserLoadFailed,
            diagnosticsCode = diagnosticsCode,
            onThemeChanged = onThemeChanged,
            onLogout = onLogout,
            onRetry = onRetry,
            onNavigateUp = onNavigateUp,
            onNavigate = onNavigate,
            onNavigateToBottomScreen = onNavigateToBottomScreen,
            onTabSelected = { selectedTab = it },
        )
    }

    // Shown only while the view model both holds an update and flags the dialog. A null
    // destination counts as not the player: null != true is true, so the dialog may appear before
    // the first screen. On PlayerScreen, hasRoute is true, so the dialog stays hidden until the
    // player is left.
    val availableUpdate = uiState.availableUpdate
    // The update prompt is never shown on top of the player
    if (uiState.showUpdateAvailableDialog && availableUpdate != null &&
        currentDestination?.hasRoute(PlayerScreen::class) != true
    ) {
        // Both buttons only send actions to the view model. The dialog disappears when the view
        // model clears showUpdateAvailableDialog or availableUpdate.
        UpdateAvailableDialog(
            versionName = availableUpdate.versionName,
            onConfirm = { viewModel.setEvent(MainUiAction.DownloadUpdate) },
            onDismiss = { viewModel.setEvent(MainUiAction.HideUpdateDialog) },
        )
    }
}

/** The bottom bar's tabs, in their order on the bar. */
private val bottomScreens = listOf(
    BottomScreens.Catalog, BottomScreens.Search, BottomScreens.Home, BottomScreens.Favorites, BottomScreens.Notifications,
)

/** The screens shown without the bottom bar: title pages, the player and the profile's screens. */
private val screensWithoutBottomBar = listOf(
    MovieViewScreen::class, SeriesViewScreen::class, QrScanScreen::class, DevicesScreen::class, DownloadsScreen::class,
    ChangelogScreen::class, NetworkDiagnosticsScreen::class, UserScreen::class, PersonScreen::class,
    HomeCustomizationScreen::class, PlayerScreen::class,
)

/**
 * Logs the screens entered (breadcrumbs); on the home tab, the bar with the user's avatar, which
 * opens the profile, and the history entry.
 */
@Composable
fun MainTopBar(
    currentDestination: NavDestination?,
    currentUser: CurrentUser?,
    onNavigate: (Any) -> Unit,
    navController: NavHostController,
    onProfileClick: () -> Unit,
) {
    // Runs on every destination, not only where a bar is drawn, so each screen entered is logged.
    NavigationBreadcrumbs(navController)
    // On any other destination nothing is emitted, so the Scaffold's top slot takes no space.
    if (currentDestination?.hasRoute(LastWatchedScreen::class) == true) {
        TopBar(currentUser, false, { onNavigate(HistoryScreen) }, onProfileClick)
    }
}

/** The tabs, hidden while no screen is shown yet and on the screens that go without them. */
@Composable
fun MainBottomBar(
    currentDestination: NavDestination?,
    navController: NavHostController,
    onNavigate: (Any) -> Unit,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Example: before the graph sets its first destination, currentDestination is null and no bar
    // appears. On MovieViewScreen, hasRoute matches an entry in the list, so again no bar appears
    // and the content gets the full height.
    if (currentDestination == null || screensWithoutBottomBar.any { currentDestination.hasRoute(it) }) return
    NavigationBar(containerColor = MaterialTheme.colorScheme.primary) {
        // selectedTab is an index into bottomScreens, where Home is at index 2. The items report
        // taps back through onTabSelected.
        BottomBarItems(bottomScreens, navController, selectedTab, onTabSelected, onNavigate)
    }
}

/**
 * The signed-in screens: the nav graph inside the card favorites every card reads. Back on a tab
 * screen goes to the home tab.
 */
@Composable
fun MainNavHost(
    navController: NavHostController,
    contentPadding: PaddingValues,
    currentUser: CurrentUser?,
    isVpn: Boolean,
    isUserLoadFailed: Boolean,
    diagnosticsCode: String?,
    onThemeChanged: () -> Unit,
    onLogout: () -> Unit,
    onRetry: () -> Unit,
    onNavigateUp: () -> Unit,
    onNavigate: (Any) -> Unit,
    onNavigateToBottomScreen: (Any) -> Unit,
    onTabSelected: (Int) -> Unit,
) {
    ProvideCardFavorites(onLogout) {
        // The arguments are positional, so their order must match AuthNavGraph's parameters. A
        // null diagnostics code is passed as an empty string, and the empty lambda passes a
        // callback that does nothing.
        AuthNavGraph(
            navController,
            contentPadding,
            isVpn,
            currentUser,
            isUserLoadFailed,
            diagnosticsCode.orEmpty(),
            onThemeChanged,
            onLogout,
            onRetry,
            {},
            onNavigate,
            onNavigateToBottomScreen,
            {
                // Sets the highlighted tab and navigates in the same call, so the tab bar and the
                // shown screen agree on Home after back is pressed on a tab screen.
                onTabSelected(bottomScreens.indexOf(BottomScreens.Home))
                onNavigateToBottomScreen(BottomScreens.Home.route)
            },
            onNavigateUp,
        )
    }
}

/**
 * Fills the window with the primary colour and places the server-unavailable content on it.
 */
@Composable
fun ServerUnavailableScreen(
    errorCode: String?,
    isChecking: Boolean,
    onRetry: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.primary,
    ) {
        ServerUnavailableContent(
            errorCode = errorCode,
            isChecking = isChecking,
            onRetry = onRetry,
        )
    }
}

/**
 * The server-unavailable message with the error code, if any, and Retry, which is disabled and
 * shows a spinner while a check runs.
 */
@Composable
fun ServerUnavailableContent(
    errorCode: String?,
    isChecking: Boolean,
    onRetry: () -> Unit,
) {
    // Insets padding is applied before scrolling, so the text stays clear of the system bars. The
    // column scrolls on screens too short for its content and is centred when everything fits.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.server_unavailable_title),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(R.string.server_unavailable_message),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall,
        )
        // The code line and its spacer are added only when a code is given. An empty string is
        // still shown with the label.
        if (errorCode != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(R.string.error_code_label, errorCode),
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Spacer(Modifier.height(16.dp))
        // Disabled while a check runs, so repeated taps cannot start overlapping checks. The 18dp
        // spinner takes the label's place inside the same button.
        OutlinedButton(onClick = onRetry, enabled = !isChecking) {
            if (isChecking) {
                CircularProgressIndicator(
                    Modifier.size(18.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 2.dp,
                )
            } else {
                Text(stringResource(R.string.retry), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/**
 * Asks whether to update, naming the version. A null versionName gives an empty name in the
 * description rather than hiding the dialog.
 */
@Composable
fun UpdateAvailableDialog(
    versionName: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The Dimens values are plain numbers turned into dp here, and one padding serves both
    // buttons.
    val buttonPadding = PaddingValues(
        horizontal = Dimens.dialogButtonHorizontalPadding.dp,
        vertical = Dimens.dialogButtonVerticalPadding.dp,
    )
    // A tap outside the dialog or a press of back calls onDismiss, the same action as the Later
    // button.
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
