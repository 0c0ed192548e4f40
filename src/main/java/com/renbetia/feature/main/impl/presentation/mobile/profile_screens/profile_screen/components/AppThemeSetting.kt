/*
 * Compose building blocks for the profile screen: a theme picker, a notification-settings bottom
 * sheet, a shimmer loading skeleton, an offline screen, and the shared card and divider styling
 * they use. None of these composables keeps its own copy of the settings. Current values come in
 * as parameters, and every user choice goes back out through a callback: a ThemeMode, a
 * ProfileAction, or a plain click lambda. The only remembered state is scroll state and one
 * coroutine scope. SettingsSurface is the common card container, used by the theme picker and the
 * offline screen.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.SettingsBrightness
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renbetia.android.R
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.NotificationSettingsUi
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileAction
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.SettingsItem
import kotlinx.coroutines.launch
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.mobile.designsystem.components.CustomAnimatedSwitch
import com.renbetia.core.presentation.mobile.designsystem.components.GlobalShimmerHost
import com.renbetia.core.presentation.mobile.designsystem.components.GrayHeader
import com.renbetia.core.presentation.mobile.designsystem.components.ShimmerBox
import com.renbetia.core.presentation.mobile.designsystem.components.ShimmerCircle
import com.renbetia.core.presentation.mobile.designsystem.components.ShimmerLine
import com.renbetia.core.presentation.mobile.designsystem.components.ShimmerMoviePosterPlaceholder

/**
 * Stateless picker with three fixed rows, each bound to one ThemeMode. The check mark is worked
 * out on every recomposition by comparing currentMode with the row's mode. It therefore moves only
 * after the caller stores the value passed to onModeChange and recomposes with a new currentMode.
 */
@Composable
fun AppThemeSetting(
    modifier: Modifier,
    currentMode: ThemeMode,
    onModeChange: (ThemeMode) -> Unit
) {
    // The caller's modifier goes on the outer column, so the caller decides the placement, width
    // and outer padding of the whole block.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GrayHeader(
            text = "тема приложения",
            modifier = Modifier.padding(
                vertical = 8.dp
            )
        )
        // All three rows sit in one SettingsSurface, so they share a single clipped card
        // background instead of each having its own.
        SettingsSurface {
            Column {
                // onModeChange runs on every tap, even on the row that is already selected. The
                // caller can receive the same mode twice in a row.
                ThemeOption(
                    text = "светлая тема",
                    icon = Icons.Default.LightMode,
                    selected = currentMode == ThemeMode.LIGHT,
                    onClick = { onModeChange(ThemeMode.LIGHT) }
                )
                ThemeOption(
                    text = "темная тема",
                    icon = Icons.Default.DarkMode,
                    selected = currentMode == ThemeMode.DARK,
                    onClick = { onModeChange(ThemeMode.DARK) }
                )
                ThemeOption(
                    text = "как в настройках телефона",
                    icon = Icons.Default.SettingsBrightness,
                    selected = currentMode == ThemeMode.SYSTEM,
                    onClick = { onModeChange(ThemeMode.SYSTEM) }
                )
            }
        }

    }
}

/**
 * One selectable row with a leading icon and label, plus a trailing check shown only when
 * selected. fillMaxWidth comes before clickable, so the whole width is tappable. The 16dp padding
 * comes after clickable, so it lies inside the touch area rather than around it.
 */
@Composable
fun ThemeOption(
    text: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit
) {
    // SpaceBetween pins the icon-and-label group to the start and the check to the end, whatever
    // width the label takes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                16.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                16.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null because the icon only decorates the row; the Text next to
            // it carries the label.
            Icon(
                imageVector = icon,
                contentDescription = null
            )
            Text(
                text = text,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.mulish_bold))
            )
        }
        // When the row is not selected, nothing is placed in the trailing slot at all. No
        // invisible placeholder is reserved.
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.ic_check_circle_new),
                tint = MaterialTheme.colorScheme.onPrimary,
                contentDescription = null
            )
        }
    }
}

/**
 * A blank Text at 14sp with 16dp padding takes up the height of one 14sp text line plus that
 * padding. Unlike a dp Spacer, its height therefore scales with the user's font-size setting.
 */
@Composable
fun BasicSpSpacer(modifier: Modifier = Modifier) {
    Text(
        text = " ",
        fontSize = 14.sp,
        modifier = modifier.padding(16.dp)
    )
}



/**
 * notificationList is typed List<Any>. Only NotificationSettingsUi entries reach the content;
 * every other element is silently dropped by filterIsInstance. Toggles and apply are turned into
 * ProfileAction values for the caller. This composable holds no toggle state of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSettingBottomSheet(
    state: SheetState,
    hasChanges: Boolean,
    notificationList: List<Any>,
    onAction: (ProfileAction) -> Unit
) {
    // hide() on SheetState is a suspend function, so it needs a scope. A remembered scope survives
    // recomposition and is cancelled when the sheet leaves composition. The same scope is also
    // handed to the content.
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // getBottom returns pixels and needs a Density receiver, which with(density) supplies, and
    // toDp converts the result. Example: a 63px navigation bar at density 2.625 gives 24dp of
    // bottom padding.
    val bottomPadding = with(density) {
        WindowInsets.navigationBars.getBottom(this).toDp()
    }

    // Dismissing by swipe or by tapping outside only hides the sheet. No ProfileAction is sent
    // from this handler.
    ModalBottomSheet(
        sheetState = state,
        onDismissRequest = { scope.launch { state.hide() } }
    ) {
        // A row's switch asks for the opposite of what the row shows; the apply button, shown
        // once something changed, saves the settings and closes the sheet.
        NotificationSettingBottomSheetContent(
            visible = hasChanges,
            onToggle = { onAction(ProfileAction.OnNotificationSettingsChanged(it.title, !it.isEnabled)) },
            onApply = { onAction(ProfileAction.OnApplySettings) },
            scope = scope,
            sheetState = state,
            items = notificationList.filterIsInstance<NotificationSettingsUi>(),
            bottomPadding = bottomPadding,
        )
    }
}

/**
 * Skeleton of the profile screen shown while data loads. Shimmer placeholders are laid out to the
 * same section order and card spacing as the real profile. Each section follows the same pattern:
 * a header, an 8dp gap, a card built with the shared 12dp shape, then a 20dp gap.
 */
@Composable
fun ProfileLoadingScreen(
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier
) {
    // The scroll state is created outside GlobalShimmerHost, so the scroll position is kept across
    // recompositions of the host's content.
    val scroll = rememberScrollState()

    GlobalShimmerHost {
        // One shape object serves both the clip and the Surface shape of every card below, so all
        // cards round their corners alike.
        val shape = RoundedCornerShape(12.dp)

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(scroll),
            horizontalAlignment = Alignment.Start
        ) {
            // The top inset from contentPadding is added to a fixed 16dp. Example: a 56dp top bar
            // gives a 72dp spacer.
            Spacer(Modifier.height(contentPadding.calculateTopPadding() + 16.dp))

            // Левый header "ПОДПИСКА"
            ShimmerBox(
                modifier = Modifier
                    .padding(start = 8.dp, bottom = 8.dp)
                    .width(100.dp)
                    .height(12.dp),
                shape = RoundedCornerShape(4.dp)
            )

            // SettingsSurface с маленьким блоком
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.secondary,
                shape = shape
            ) {
                // Mirrors a row with an image on the left, two text lines, and a small trailing
                // circle.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ShimmerMoviePosterPlaceholder(
                        width = 38.dp,
                        height = 34.dp,
                        modifier = Modifier.padding(end = 16.dp)
                    )
                    // weight(1f) gives the text column all the width left between the poster and
                    // the circle. The 0.8 and 0.5 fractions below are fractions of that remaining
                    // width, not of the card.
                    Column(modifier = Modifier.weight(1f)) {
                        ShimmerLine(Modifier.fillMaxWidth(0.8f).height(14.dp))
                        Spacer(Modifier.height(4.dp))
                        ShimmerLine(Modifier.fillMaxWidth(0.5f).height(11.dp))
                    }
                    ShimmerCircle(modifier = Modifier.size(20.dp))
                }
            }

            Spacer(Modifier.height(20.dp))

            // Блок "СКИДКИ И СПОНСОРЫ"
            GrayHeader(
                text = "СКИДКИ И СПОНСОРЫ",
                modifier = Modifier.padding(start = 8.dp)
            )
            Spacer(Modifier.height(8.dp))

            // padding(horizontal = 8dp) is applied after clip, so the card is inset 8dp from the
            // column edges. Its visible rounded corners come from the Surface shape.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.secondary,
                shape = shape
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    ShimmerLine(Modifier.fillMaxWidth(0.9f).height(12.dp))
                    ShimmerLine(Modifier.fillMaxWidth(0.8f).height(12.dp))
                    ShimmerLine(Modifier.fillMaxWidth(0.85f).height(12.dp))
                    Spacer(Modifier.height(8.dp))
                    // Arrangement.End pushes the single 120×31dp bar to the trailing edge under
                    // the three text lines.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        ShimmerLine(Modifier.width(120.dp).height(31.dp))
                    }
                }
            }

            Spacer(Modifier.height(20.dp))

            // Блок "УВЕДОМЛЕНИЯ"
            GrayHeader(
                text = "УВЕДОМЛЕНИЯ",
                modifier = Modifier.padding(start = 8.dp)
            )
            Spacer(Modifier.height(8.dp))

            // Same three-lines-plus-trailing-bar card as the section above. The only difference is
            // 16dp padding on all sides instead of 8dp vertical.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.secondary,
                shape = shape
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    ShimmerLine(Modifier.fillMaxWidth(0.9f).height(12.dp))
                    ShimmerLine(Modifier.fillMaxWidth(0.8f).height(12.dp))
                    ShimmerLine(Modifier.fillMaxWidth(0.85f).height(12.dp))
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        ShimmerLine(Modifier.width(120.dp).height(31.dp))
                    }
                }
            }

            Spacer(Modifier.height(20.dp))

            // Блок "ТЕМА ПРИЛОЖЕНИЯ"
            GrayHeader(
                text = "ТЕМА ПРИЛОЖЕНИЯ",
                modifier = Modifier.padding(start = 8.dp)
            )
            Spacer(Modifier.height(8.dp))

            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.secondary,
                shape = shape
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    ShimmerLine(Modifier.fillMaxWidth(0.9f).height(12.dp))
                    ShimmerLine(Modifier.fillMaxWidth(0.8f).height(12.dp))
                    ShimmerLine(Modifier.fillMaxWidth(0.85f).height(12.dp))
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        ShimmerLine(Modifier.width(120.dp).height(31.dp))
                    }
                }
            }

            Spacer(Modifier.height(20.dp))

            // Блок "СТРАНА"
            GrayHeader(
                text = "СТРАНА",
                modifier = Modifier.padding(start = 8.dp)
            )
            Spacer(Modifier.height(8.dp))

            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.secondary,
                shape = shape
            ) {
                // A one-line card: a text bar and a trailing circle.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the bar fill whatever width the 16dp circle leaves.
                    ShimmerLine(Modifier.weight(1f).height(12.dp))
                    ShimmerCircle(modifier = Modifier.size(16.dp))
                }
            }

            Spacer(Modifier.height(20.dp))

            // Блок "КАЧЕСТВО ТРАНСЛЯЦИИ"
            GrayHeader(
                text = "КАЧЕСТВО ТРАНСЛЯЦИИ",
                modifier = Modifier.padding(start = 8.dp)
            )
            Spacer(Modifier.height(8.dp))

            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.secondary,
                shape = shape
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    ShimmerLine(Modifier.fillMaxWidth(0.9f).height(12.dp))
                    ShimmerLine(Modifier.fillMaxWidth(0.8f).height(12.dp))
                    ShimmerLine(Modifier.fillMaxWidth(0.85f).height(12.dp))
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        ShimmerLine(Modifier.width(120.dp).height(31.dp))
                    }
                }
            }

            // Кнопка "ОБРАТНАЯ СВЯЗЬ"
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A single narrow bar, centred horizontally by the surrounding column.
                ShimmerBox(
                    modifier = Modifier
                        .width(120.dp)
                        .height(12.dp),
                    shape = RoundedCornerShape(6.dp)
                )
                Spacer(Modifier.height(4.dp))

            }

            // The fixed 30dp gap and the spacer below together end the skeleton. The bottom inset
            // is added last so the final placeholder can scroll clear of any bottom bar.
            Spacer(Modifier.height(30.dp))

            // Example: a bottom inset of 80dp makes this spacer 96dp.
            Spacer(Modifier.height(contentPadding.calculateBottomPadding() + 16.dp))
        }
    }
}

/**
 * Offline state for the profile, shown as a title, a message, an optional error code, and three
 * actions. The actions are playing downloaded content, contacting support, and retrying. Every
 * action is a callback; this screen holds no state besides its scroll position.
 */
@Composable
fun ProfileOfflineScreen(
    contentPadding: PaddingValues,
    errorCode: String? = null,
    onPlayDownloadedClick: () -> Unit,
    onSupportClick: () -> Unit,
    onRetryClick: () -> Unit
) {

    // Only start, top and end are padded here. The bottom inset is added as a trailing spacer
    // inside the scrolling content instead, so the last card can scroll past it.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = contentPadding.calculateTopPadding(),
                end = 16.dp
            )
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.profile_offline_title),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.mulish_bold))
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.profile_offline_message),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            textAlign = TextAlign.Center
        )

        // The error line and its 4dp gap appear only when errorCode is non-null. The code is
        // passed as a format argument to the string resource.
        if (errorCode != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.error_code_label, errorCode),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The button label is built by offlineButtonLabel, and the tap goes straight to
        // onPlayDownloadedClick.
        OutlinedButton(
            onClick = onPlayDownloadedClick
        ) {
            offlineButtonLabel()
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Support and retry each get their own SettingsSurface card, so they show as two separate
        // cards with the hint text between them.
        SettingsSurface(modifier = Modifier.fillMaxWidth()) {
            offlineSettingContent(onSupportClick = onSupportClick)
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The hint uses onPrimary at 60% alpha, so it reads as secondary to the message above,
        // which uses full onPrimary.
        Text(
            text = stringResource(R.string.profile_offline_downloads_hint),
            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = .6f),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        SettingsSurface(modifier = Modifier.fillMaxWidth()) {
            offlineRetryContent(onRetryClick = onRetryClick)
        }

        // Example: a 48dp bottom inset makes this trailing spacer 64dp.
        Spacer(modifier = Modifier.height(contentPadding.calculateBottomPadding() + 16.dp))
    }
}

/**
 * Label for the downloads button, drawn in the bold Mulish font used for the titles above.
 */
@Composable
private fun offlineButtonLabel() {
    Text(text = stringResource(R.string.profile_offline_downloads), fontFamily = FontFamily(Font(R.font.mulish_bold)))
}

/**
 * A single support SettingsItem with its own icon and string; the click is forwarded unchanged.
 */
@Composable
private fun offlineSettingContent(onSupportClick: () -> Unit) {
    SettingsItem(iconRes = R.drawable.ic_support, title = stringResource(R.string.support), onClick = onSupportClick)
}

/**
 * A single retry SettingsItem built the same way as the support item.
 */
@Composable
private fun offlineRetryContent(onRetryClick: () -> Unit) {
    SettingsItem(iconRes = R.drawable.ic_retry, title = stringResource(R.string.retry), onClick = onRetryClick)
}

/**
 * A thin settings separator. Padding is applied before fillMaxWidth, so the line fills the width
 * left after an 8dp inset on each side. Its colour is a fixed DarkGray rather than a theme colour.
 */
@Composable
fun ProfileSettingsDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier.padding(horizontal = 8.dp).fillMaxWidth(),
        thickness = 0.5.dp,
        color = Color.DarkGray
    )
}

/**
 * Shared card container. The caller's modifier comes first, then a clip to the theme's large
 * shape, a secondary background, and fillMaxWidth. Because fillMaxWidth is last, the card fills
 * whatever width the caller's modifiers leave. The Surface colour repeats the secondary
 * background, so the card keeps the same colour whichever layer is drawn.
 */
@Composable
fun SettingsSurface(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier
            .clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colorScheme.secondary)
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.secondary
    ) {
        content()
    }
}
