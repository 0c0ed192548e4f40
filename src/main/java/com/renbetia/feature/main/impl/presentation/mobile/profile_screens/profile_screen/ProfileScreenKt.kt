/*
 * Renders the mobile profile tab and routes every user intent back to a view model.
 * ProfileScreenRoot collects the view model's UI state and theme flows. It starts the first loads
 * and maps each one-shot ProfileEvent onto a navigation callback from the caller. It then picks an
 * offline screen, a loading screen or ProfileScreen. ProfileScreen draws only from its arguments
 * and keeps just scroll, bottom-sheet and pending speed-test state of its own; every tap leaves as
 * a ProfileAction and returns as a new ProfileState. SettingsItem and DropdownMenuContainer are
 * the shared row and menu pieces it builds on.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.SubcomposeAsyncImage
import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.common.ui.ObserveAsEffects
import com.renbetia.core.presentation.common.util.browserIntent
import com.renbetia.core.presentation.mobile.designsystem.components.GrayHeader
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.CustomLoadingAnimatedContent
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.main.impl.domain.model.AppVersionResponseItem
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.ProfileScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileEvent
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileState
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.AppThemeSetting
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.NotificationSettingBottomSheet
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.ProfileLoadingScreen
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.ProfileOfflineScreen
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.ProfileSettingsDivider
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.SettingsSurface
import kotlinx.coroutines.launch

/**
 * Wraps a Material3 DropdownMenu in a TopEnd-aligned Box, so the menu pops up against the end edge
 * of wherever it is placed. Whether the menu shows depends only on expanded, and every close
 * request goes to onDismissRequest. The caller supplies the items.
 */
@Composable
fun DropdownMenuContainer(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    // The same 16 dp radius is used for the menu's shape and for its translucent border below, so
    // the outline follows the rounded container.
    val dropdownShape = RoundedCornerShape(16.dp)
    Box(
        modifier = Modifier
            .border(width = 1.dp, color = MaterialTheme.colorScheme.onPrimary, shape = RectangleShape),
        contentAlignment = Alignment.TopEnd
    ) {
        // The menu draws nothing while expanded is false. A tap outside or the back button only
        // calls onDismissRequest, so the caller must turn expanded off for the menu to actually
        // close.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.3f),
                    shape = RoundedCornerShape(16.dp)
                ),
            shape = dropdownShape,
            containerColor = MaterialTheme.colorScheme.secondary
        ) {
            // The items are laid out in the menu's own vertical list. Content has no ColumnScope
            // receiver, so it cannot use column-only modifiers such as weight.
            content()
        }
    }
}

/**
 * Draws the profile body from user and state: avatar, pro status, settings, links and logout, with
 * every intent sent through onAction. Its own state is limited to scroll position, the
 * notification sheet and the speed-test request flag. The user may be null, in which case the name
 * and email are skipped and the expiry text is empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProfileScreen(
    

    
    values: PaddingValues,
    user: CurrentUser?,
    state: ProfileState,
    mode: ThemeMode,
    
    onAction: (ProfileAction) -> Unit
) {
    // The context is captured once here because browserIntent needs it both in the effect below
    // and in click lambdas.
    val context = LocalContext.current

    // Keyed on proExpire, so the text is rebuilt only when the expiry changes. derivedStateOf
    // reads no snapshot state here, so the key alone decides when it is recomputed. A null user or
    // a null expiry gives an empty string, not "null".
    val proText = remember(user?.proExpire) {
        derivedStateOf { user?.proExpire?.toString().orEmpty() }
    }.value

    // Remembered so the list keeps its position when a new state recomposes the screen.
    val scrollState = rememberScrollState()

    // This one state both animates the notification sheet and decides whether the sheet is
    // composed at all, through the isVisible check at the bottom.
    val sheetState = rememberModalBottomSheetState()

    // A scope tied to this composition, needed because sheetState.show() suspends and click
    // lambdas cannot call it directly.
    val coroutine = rememberCoroutineScope()

    // The speed test's file is asked for on the first tap and opened in the browser once its url
    // arrives; later taps open it at once.
    var speedTestRequested by remember { mutableStateOf(false) }
    val speedTestUrl = state.speedTestState.speedTestUrl
    // The effect restarts only when the url value changes. The flag is cleared before the browser
    // opens, so a later change of url does not reopen the page without a new tap. If the url comes
    // back blank, nothing opens and the flag stays set.
    LaunchedEffect(speedTestUrl) {
        if (speedTestRequested && speedTestUrl.isNotBlank()) {
            speedTestRequested = false
            context.browserIntent(speedTestUrl)
        }
    }


    // Only the top inset from values is applied here. The bottom inset goes into the logout
    // button's padding instead, so the button can scroll clear of the system bar.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = values.calculateTopPadding(),
                end = 16.dp,
                
            )
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Groups everything above the logout button, left-aligned so the section headers start at
        // the content edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                
                // Coil loads the avatar from user?.avatar. RoundedCornerShape(50) means 50 percent
                // corners, which turns the 100 dp square into a circle. A spinner shows while
                // loading, and a secondary-colored box of the same size shows on failure.
                SubcomposeAsyncImage(
                    model = user?.avatar,
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                        .clip(RoundedCornerShape(50)),
                    loading = {
                        CircularProgressIndicator(color = MaterialTheme.colorScheme.onPrimary)
                    },
                    error = {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.secondary)
                        )
                    },
                    contentScale = ContentScale.FillBounds
                )
                // The login and email appear only for a known user. The avatar above is drawn in
                // both cases.
                if (user != null) {
                    Spacer(modifier = Modifier.height(15.dp))
                    Text(
                        text = user.login,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.mulish_bold))
                    )
                    Text(
                        text = user.email,
                        fontSize = 16.sp,
                        color = Colors.grayText,
                        fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                    )
                }
            }

            GrayHeader(text = stringResource(R.string.pro_section), modifier = Modifier.padding(bottom = 8.dp))
            Box(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.large)
                    .background(color = MaterialTheme.colorScheme.secondary, shape = RectangleShape)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // SpaceBetween puts the label group at the start and the expiry value at the
                    // end of the same row.
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_countdown),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = stringResource(R.string.expires_label),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.mulish_bold))
                            )
                        }

                        // When there is no expiry, proText is empty and the row shows only the
                        // icon and label.
                        Text(
                            text = proText,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                        )
                    }

                    ProfileSettingsDivider()

                    // The day count is passed to the format resource as a String, so the
                    // placeholder in pro_days_format has to accept a string; a %d placeholder
                    // would throw at format time.
                    Text(
                        text = stringResource(R.string.pro_days_format, user?.proDays.toString()),
                        modifier = Modifier.padding(16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.mulish_bold))
                    )
                }
            }

            GrayHeader(stringResource(R.string.settings_section), Modifier.padding(vertical = 8.dp))

            SettingsSurface(modifier = Modifier) {
                // The sheet opens on every tap, whether or not a fetch was just requested. If
                // GetSettings is still in flight, the sheet first shows the current list and
                // updates when the new state arrives.
                SettingsItem(
                    iconRes = R.drawable.ic_notifications,
                    title = stringResource(R.string.notifications_setting),
                    onClick = {
                        // Настройки уведомлений подгружаются один раз
                        if (!state.notificationSettingsState.isInitialized) onAction(ProfileAction.GetSettings)
                        coroutine.launch { sheetState.show() }
                    }
                )
            }

            // These three rows only send actions. Navigation happens later, when the view model
            // emits the matching ProfileEvent that ProfileScreenRoot maps to a callback.
            SettingsSurface(modifier = Modifier.padding(top = 8.dp)) {
                Column {
                    SettingsItem(
                        iconRes = R.drawable.ic_devices,
                        title = stringResource(R.string.devices),
                        onClick = { onAction(ProfileAction.OnDevicesClicked) }
                    )
                    ProfileSettingsDivider()
                    SettingsItem(
                        iconRes = R.drawable.ic_download,
                        title = stringResource(R.string.downloads_title),
                        onClick = { onAction(ProfileAction.OnDownloadsClicked) }
                    )
                    ProfileSettingsDivider()
                    SettingsItem(
                        iconRes = R.drawable.ic_home,
                        title = stringResource(R.string.home_customization_title),
                        onClick = { onAction(ProfileAction.OnHomeCustomizationClicked) }
                    )
                }
            }

            // The current mode goes to the theme picker, and a pick comes back as an action.
            AppThemeSetting(modifier = Modifier, mode) { onAction(ProfileAction.OnThemeSelected(it)) }

            GrayHeader(stringResource(R.string.additional_links_section), Modifier.padding(vertical = 8.dp))
            // Clipping to the large shape rounds this surface's corners to match the pro box
            // above.
            SettingsSurface(modifier = Modifier.clip(MaterialTheme.shapes.large)) {
                Column {
                    SettingsItem(
                        iconRes = R.drawable.ic_support,
                        title = stringResource(R.string.support),
                        onClick = { onAction(ProfileAction.OnNetworkDiagnosticsClicked) }
                    )
                    ProfileSettingsDivider()
                    SettingsItem(
                        iconRes = R.drawable.ic_speedtest,
                        title = stringResource(R.string.speed_test_link),
                        onClick = {
                            if (speedTestUrl.isBlank()) {
                                // The flag is set before the action is sent, so the LaunchedEffect
                                // above knows to open the page once a url arrives in state. Once a
                                // url is loaded, taps skip the request and open the browser
                                // directly.
                                speedTestRequested = true
                                onAction(ProfileAction.GetSpeedTestInfo)
                            } else context.browserIntent(speedTestUrl)
                        }
                    )
                    ProfileSettingsDivider()
                    // FetchAppVersions is constructed anew on each tap. The menu below opens once
                    // state reports isExpanded together with at least one version.
                    SettingsItem(
                        iconRes = R.drawable.ic_push_notification,
                        title = stringResource(R.string.versions_menu),
                        onClick = { onAction(ProfileAction.FetchAppVersions()) }
                    )
                    // The server's versions, newest first; a tap downloads that version's APK.
                    val versions = state.appVersionState.versionList.filterIsInstance<AppVersionResponseItem>()
                    // Both conditions are required, so an empty or not-yet-loaded list never opens
                    // an empty menu. Dismissing only sends OnVersionCloseClicked; the menu
                    // actually closes when state turns isExpanded off.
                    DropdownMenuContainer(
                        expanded = state.appVersionState.isExpanded && versions.isNotEmpty(),
                        onDismissRequest = { onAction(ProfileAction.OnVersionCloseClicked) }
                    ) {
                        // Each entry is labeled by its version string and hands that item's url
                        // and filename to the download action.
                        versions.forEach { version ->
                            DropdownMenuItem(
                                text = { Text(version.version) },
                                onClick = { onAction(ProfileAction.OnDownloadClickedMob(version.url, version.filename)) }
                            )
                        }
                    }
                    ProfileSettingsDivider()
                    SettingsItem(
                        iconRes = R.drawable.ic_changelog,
                        title = stringResource(R.string.changelog_title),
                        onClick = { onAction(ProfileAction.OnChangelogClicked) }
                    )
                }
            }

        }
        // A fixed 20 dp gap separates the last section from the logout button.
        Spacer(Modifier.height(20.dp))
        // A tap only sends OnLogoutClicked; the real logout runs when the view model emits
        // ProfileEvent.Logout. The bottom padding is the system inset plus 16 dp, so a 48 dp inset
        // gives 64 dp.
        TextButton(
            onClick = { onAction(ProfileAction.OnLogoutClicked) },
            modifier = Modifier
                .padding(bottom = values.calculateBottomPadding() + 16.dp)
                
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.large)
                .background(
                    color = MaterialTheme.colorScheme.secondary,
                    shape = RectangleShape
                )
        ) {
            Text(
                text = stringResource(R.string.logout),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.mulish_bold))
            )
        }

        // The sheet is composed only while sheetState reports it visible, so it leaves composition
        // once hidden. It gets onAction to send its own edits, and hasChanges comes from the same
        // notification state.
        if (sheetState.isVisible) {
            NotificationSettingBottomSheet(state = sheetState,
                hasChanges = state.notificationSettingsState.hasChanges,
                notificationList = state.notificationSettingsState.notificationList,
                onAction)
        }

    }
}

/**
 * Connects the profile UI to the view model and the caller's navigation. The caller decides the
 * user and the offline status, while the view model supplies the profile state and theme. Its
 * onAction is model::setEvent, so every ProfileAction goes straight to the view model.
 */
@Composable
internal fun ProfileScreenRoot(
    values: PaddingValues,
    user: CurrentUser?,
    isOfflineMode: Boolean,
    offlineMessage: String,
    onRetry: () -> Unit,
    onDevicesClick: () -> Unit,
    onDownloadsClick: () -> Unit,
    onChangelogClick: () -> Unit,
    onNetworkDiagnosticsClick: () -> Unit,
    onHomeCustomizationClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onThemeChanged: () -> Unit,
    model: ProfileScreenViewModel = hiltViewModel()
) {
    // Lifecycle-aware collection stops reading these flows while the screen is below the STARTED
    // state.
    val state = model.uiState.collectAsStateWithLifecycle()
    val theme = model.currentTheme.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs when the root enters composition, not on each recomposition. It
    // calls the caller's onRetry first and then asks the view model for notification settings.
    LaunchedEffect(Unit) {
        onRetry()
        model.setEvent(ProfileAction.GetSettings)
    }

    val effect = model.effect
    // Each effect maps to at most one callback. A new ProfileEvent needs its own branch here.
    ObserveAsEffects(effect) { profileEffect ->
        when (profileEffect) {
            ProfileEvent.Logout -> onLogoutClick()
            ProfileEvent.ChangeTheme -> onThemeChanged()
            ProfileEvent.NavigateToDeviceScreen -> onDevicesClick()
            ProfileEvent.NavigateToDownloads -> onDownloadsClick()
            ProfileEvent.NavigateToChangelog -> onChangelogClick()
            ProfileEvent.NavigateToNetworkDiagnostics -> onNetworkDiagnosticsClick()
            ProfileEvent.NavigateToHomeCustomization -> onHomeCustomizationClick()
            // These two events are consumed here with no effect on this screen.
            ProfileEvent.NavigateUp, ProfileEvent.CheckInstallPermissions -> Unit
        }
    }

    // The offline screen is shown only when there is no user and the app is offline. An offline
    // session with a known user still gets the full profile. An empty offline message becomes a
    // null error code.
    if (user == null && isOfflineMode) {
        ProfileOfflineScreen(
            contentPadding = values,
            errorCode = offlineMessage.ifEmpty { null },
            onPlayDownloadedClick = onDownloadsClick,
            onSupportClick = onNetworkDiagnosticsClick,
            onRetryClick = onRetry
        )
    } else {
        // Switches between the loading screen and ProfileScreen as user goes between null and
        // non-null, using the given label for the transition. User is still nullable at this call,
        // which ProfileScreen accepts.
        CustomLoadingAnimatedContent(modifier = Modifier,
            targetState = user == null,
            label = "ProfileScreenTransition",
            firstContent = { ProfileLoadingScreen(values) },
            secondContent = { ProfileScreen(values, user, state.value, theme.value, model::setEvent) })
    }

}

/**
 * A full-width clickable row with an icon and title at the start and a small arrow at the end.
 * clickable comes before padding, so the 16 dp padding is inside the touch area and the ripple.
 */
@Composable
fun SettingsItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tinting with onPrimary makes any drawable passed in follow the current theme's
            // color.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimary
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.mulish_bold))
            )
        }

        // The arrow is loaded as a vector and fixed at 10 dp, whatever the drawable's own size.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
