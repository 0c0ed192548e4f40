package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.network_diagnostics_screen

import android.content.ClipData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

import com.renbetia.android.R
import com.renbetia.core.presentation.common.util.ObserveAsEffects
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.NetworkDiagnosticsViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsEffect
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsScreenState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.model.NetworkErrorUi
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.SettingsSurface

/**
 * Entry point that wires the Hilt view model, collects its state with the lifecycle, and handles
 * one-off effects before delegating to the stateless screen.
 */
@Composable
fun NetworkDiagnosticsScreenRoot(
    contentPadding: PaddingValues,
    onBackClick: () -> Unit,
    viewModel: NetworkDiagnosticsViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    // The effect handler reads clipboardLabel.value when the copy runs, so it always gets the
    // title as last resolved in composition rather than a value captured when the handler was set
    // up.
    val clipboardLabel = rememberUpdatedState(stringResource(R.string.network_diagnostics_title))
    ObserveAsEffects(viewModel.effect) { effect ->
        when (effect) {
            is NetworkDiagnosticsEffect.CopyToClipboard -> {
                // setClipEntry is a suspend call, so it runs in the composition's scope; if the
                // screen leaves composition first, the copy is cancelled.
                scope.launch {
                    clipboard.setClipEntry(
                        androidx.compose.ui.platform.ClipEntry(
                            ClipData.newPlainText(
                                clipboardLabel.value,
                                effect.text
                            )
                        )
                    )
                }
            }
        }
    }
    // Actions from the UI go straight to the view model's setEvent.
    NetworkDiagnosticsScreen(
        contentPadding = contentPadding,
        state = state,
        onBackClick = onBackClick,
        onAction = viewModel::setEvent
    )
}

/**
 * Stateless: everything comes from state, and every user action goes out through onAction. The
 * caller owns navigation through onBackClick.
 */
@Composable
fun NetworkDiagnosticsScreen(
    contentPadding: PaddingValues,
    state: NetworkDiagnosticsScreenState,
    onBackClick: () -> Unit,
    onAction: (NetworkDiagnosticsAction) -> Unit
) {
    // The spinner follows state.isRefreshing rather than the gesture, so it stays visible until
    // the view model clears the flag after LoadRequested.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = { onAction(NetworkDiagnosticsAction.LoadRequested) }
    )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SmplrTopBar(
                title = stringResource(R.string.network_diagnostics_title),
                onBackClick = onBackClick
            )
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
            val listState = rememberLazyListState()

            // The 16dp modifier padding and the 16dp start/end content padding add up, so cards
            // sit 32dp in from each side of the Box.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                state = listState,
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    NetworkStatusCard(
                        status = state.status,
                        onAction = onAction
                    )
                }

                item {
                    NetworkHeroCard(
                        isSlowNetwork = state.isSlowNetwork,
                        status = state.status,
                        onAction = onAction
                    )
                }

                item {
                    ActionButtonsBar(
                        onRetest = { onAction(NetworkDiagnosticsAction.RetestClicked) },
                        onCopy = { onAction(NetworkDiagnosticsAction.CopyDiagnosticsClicked) }
                    )
                }

                when (val networkState = state.networkState) {
                    is NetworkDiagnosticsState.Ready -> {
                        val data = networkState.data
                        // A Ready state with null data adds no card; the list then holds only the
                        // status, hero and button items.
                        if (data != null) {
                            item {
                                NetworkToolCard(data, {}, {}, {})
                            }
                        }
                    }
                    is NetworkDiagnosticsState.Error -> {
                        item {
                            NetworkErrorCard(
                                ui = networkState.ui,
                                onRetry = { onAction(NetworkDiagnosticsAction.RetryClicked) }
                            )
                        }
                    }
                    is NetworkDiagnosticsState.Loading -> Unit
                }
            }

            // Declared after the LazyColumn so it draws above the list. It sits at the top of the
            // padded Box, 8dp below the bar.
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
 * Error card: title, message or fallback, and a retry button that emits RetryClicked through
 * onRetry.
 */
@Composable
fun NetworkErrorCard(
    ui: NetworkErrorUi,
    onRetry: () -> Unit
) {
    // Resolved here, outside SettingsSurface, so it is fetched once per composition of the card.
    val noValue = stringResource(R.string.network_diagnostics_no_value)
    val mulishBold = FontFamily(Font(R.font.mulish_bold))
    val mulishSemiBold = FontFamily(Font(R.font.mulish_semi_bold))

    SettingsSurface {
        val errorTitleStyle = TextStyle(
            color = Color.White,
            fontSize = 18.sp,
            fontFamily = mulishBold
        )
        val errorMessageStyle = TextStyle(
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 14.sp,
            fontFamily = mulishSemiBold,
            lineHeight = 20.sp
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = ui.title,
                style = errorTitleStyle,
                textAlign = TextAlign.Center
            )

            // A missing message falls back to the shared no-value text, so the card never shows an
            // empty line under the title.
            Text(
                text = ui.message ?: noValue,
                style = errorMessageStyle,
                textAlign = TextAlign.Center
            )

            SmplrWideButton(
                text = stringResource(R.string.action_retry),
                onClick = onRetry
            )
        }
    }
}
