/*
 * Shows a network diagnostics screen: a caption, then one card for each logged network failure,
 * with pull-to-refresh and a copy-all button. NetworkDiagnosticsScreenRoot gets the view model
 * through Hilt, collects its uiState and turns CopyToClipboard effects into clipboard writes.
 * NetworkDiagnosticsScreen only renders the state it is given and sends every user action back
 * through onAction, which the root wires to viewModel.setEvent. NetworkErrorCard draws a single
 * NetworkErrorUi. State flows down from the view model, actions flow up as
 * NetworkDiagnosticsScreenAction, and clipboard work comes back only as effects.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.network_diagnostics_screen

import android.content.ClipData
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

import com.renbetia.android.R
import com.renbetia.core.presentation.common.ui.ObserveAsEffects
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.NetworkDiagnosticsViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsScreenAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsScreenEffect
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsScreenState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.model.NetworkErrorUi
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.SettingsSurface
import com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.top_app_bar.ProfileSubScreenTopBar

/**
 * Joins the view model to the stateless screen, so NetworkDiagnosticsScreen depends only on a
 * state value and a callback.
 */
@Composable
fun NetworkDiagnosticsScreenRoot(
    contentPadding: PaddingValues,
    onBackClick: () -> Unit,
    viewModel: NetworkDiagnosticsViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers a
    // recomposition.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Composition locals can be read only in composable code, so the clipboard is captured here
    // for use inside the launched coroutine.
    val clipboard = LocalClipboard.current
    // This scope is tied to this composable and is cancelled when it leaves composition, which
    // cancels any copy still in flight.
    val scope = rememberCoroutineScope()
    // stringResource cannot run inside a coroutine, so the label is resolved here;
    // rememberUpdatedState lets the handler read the latest value through .value without
    // restarting the observer.
    val clipboardLabel = rememberUpdatedState(stringResource(R.string.network_diagnostics_title))
    // Handles each effect from the view model's effect stream as it arrives.
    ObserveAsEffects(viewModel.effect) { effect ->
        when (effect) {
            is NetworkDiagnosticsScreenEffect.CopyToClipboard -> {
                // setClipEntry suspends, so it needs a coroutine; the snackbar check runs only
                // after the clip is set.
                scope.launch {
                    // The screen title becomes the clip's label, and effect.text is the copied
                    // content.
                    clipboard.setClipEntry(
                        androidx.compose.ui.platform.ClipEntry(
                            ClipData.newPlainText(
                                clipboardLabel.value,
                                effect.text
                            )
                        )
                    )
                    // From API 33 the system confirms a copy itself.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) SnackbarEvent.sendEvent(R.string.copied)
                }
            }
        }
    }
    // Every action the screen emits, such as Refresh, OnCopyAllClicked or OnErrorClicked, goes to
    // viewModel.setEvent.
    NetworkDiagnosticsScreen(
        contentPadding = contentPadding,
        state = state,
        onBackClick = onBackClick,
        onAction = viewModel::setEvent
    )
}

/**
 * The Material pullrefresh APIs used below require the ExperimentalMaterialApi opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NetworkDiagnosticsScreen(
    contentPadding: PaddingValues,
    state: NetworkDiagnosticsScreenState,
    onBackClick: () -> Unit,
    onAction: (NetworkDiagnosticsScreenAction) -> Unit
) {
    // The spinner follows state.isRefreshing rather than the gesture, so it stays visible until
    // the view model clears the flag after Refresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = { onAction(NetworkDiagnosticsScreenAction.Refresh) }
    )

    // The top bar holds the copy-all button, and the body is the padded, pull-refreshable list.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ProfileSubScreenTopBar(
                title = stringResource(R.string.network_diagnostics_title),
                onNavigationIconClick = onBackClick
            ) {
                // The button only emits an action, because this screen has no clipboard access;
                // clipboard writes happen only through the CopyToClipboard effect in the root.
                IconButton(onClick = { onAction(NetworkDiagnosticsScreenAction.OnCopyAllClicked) }) {
                    // The icon has no text beside it, so contentDescription supplies the
                    // accessibility label.
                    Icon(
                        painter = painterResource(R.drawable.ic_copy),
                        contentDescription = stringResource(R.string.network_diagnostics_copy_all),
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.primary
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = contentPadding.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding()
                )
                .padding(innerPadding)
                .pullRefresh(pullRefreshState)
        ) {
            // Remembered here so the scroll position survives recomposition of the list.
            val listState = rememberLazyListState()

            // pullRefresh on the parent Box receives this list's nested-scroll events, so pulling
            // down while the list is at its top starts a refresh.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The caption is a list item, so it scrolls away with the cards; its 8.dp bottom
                // padding plus the 16.dp spacing leaves a 24.dp gap before the first card.
                item {
                    // Styled to match the card body text: gray, 14.sp, semi-bold, with a 20.sp
                    // line height.
                    Text(
                        text = stringResource(R.string.network_diagnostics_caption_mobile),
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = Colors.grayText,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                        lineHeight = 20.sp
                    )
                }

                // The newest failure comes first; tapping a card copies its report.
                items(state.errors) { error ->
                    NetworkErrorCard(
                        error = error,
                        onClick = { onAction(NetworkDiagnosticsScreenAction.OnErrorClicked(error)) }
                    )
                }
            }

            // Drawn after the LazyColumn inside the Box, so it appears above the list, centered
            // 8.dp below the top.
            PullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp)
            )
        }
    }
}

/**
 * One logged failure: its kind, the request, what failed, and when, with the address and DNS
 * answers it reached. A tap calls onClick.
 */
@Composable
fun NetworkErrorCard(
    error: NetworkErrorUi,
    onClick: () -> Unit
) {
    // Resolved once per card and used for each of the three nullable fields in the summary row.
    val noValue = stringResource(R.string.network_diagnostics_no_value)
    // Bold is used for the title; semi-bold is used for the other rows.
    val mulishBold = FontFamily(Font(R.font.mulish_bold))
    val mulishSemiBold = FontFamily(Font(R.font.mulish_semi_bold))

    // The whole surface is the tap target, so a tap anywhere on the card calls onClick.
    SettingsSurface(modifier = Modifier.clickable(onClick = onClick)) {
        // The title is the only line in the theme's onPrimary color; the other lines use
        // Colors.grayText.
        val errorTitleStyle = TextStyle(
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 18.sp,
            fontFamily = mulishBold
        )
        val errorMessageStyle = TextStyle(
            color = Colors.grayText,
            fontSize = 14.sp,
            fontFamily = mulishSemiBold,
            lineHeight = 20.sp
        )

        // Four rows spaced 4.dp apart: title, request, failure, then a summary joined with " · ".
        // For example, time 10:15, code 503, elapsedMs 230 and all three optional fields null give
        // "10:15 · 503 · 230 ms" followed by three copies of the no-value text.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // kindText is turned into a string here and serves as the card's title.
            Text(text = error.kindText.asString(), style = errorTitleStyle)
            // The request and failure lines are shown as given, with no fallback text.
            Text(text = error.request, style = errorMessageStyle)
            Text(text = error.failure, style = errorMessageStyle)
            // A missing address or DNS answer shows the shared no-value text, never an empty slot.
            Text(
                text = listOf(
                    error.time, error.code, "${error.elapsedMs} ms", error.transport ?: noValue,
                    error.attemptedIp ?: noValue, error.dnsAddresses ?: noValue
                ).joinToString(" · "),
                style = errorMessageStyle
            )
        }
    }
}
