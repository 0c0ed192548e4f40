/*
 * Shows the viewing history. It collects the view model's state and effects, and shows a shimmer
 * placeholder, an error screen with retry, or the grouped history list. User actions from the list
 * and the retry button go back through viewModel.setEvent. Paging is driven from this screen: a
 * snapshot flow watches the item count and loading flag and requests the next page.
 * LoadingHistoryScreen draws the placeholder rows under a shared shimmer host.
 */
package com.renbetia.feature.main.impl.presentation.mobile.history_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.core.presentation.common.ui.ObserveAsEffects
import com.renbetia.core.presentation.common.ui.asUiText
import com.renbetia.core.presentation.common.util.getDiagnosticsCode
import com.renbetia.core.presentation.mobile.designsystem.components.GlobalShimmerHost
import com.renbetia.core.presentation.mobile.designsystem.components.LoadErrorScreen
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.CustomLoadingAnimatedContent
import com.renbetia.core.presentation.mobile.designsystem.components.shimmerEffect
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.HistoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryAction
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryEffect

/**
 * Effects go to [onLogout] or [onNavigate]; a series episode opens its series page before the
 * player. The placeholder shows only while the first load runs with nothing to show.
 */
@Composable
fun HistoryScreen(
    values: PaddingValues,
    onLogout: () -> Unit,
    onNavigate: (Any) -> Unit,
    viewModel: HistoryScreenViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    ObserveAsEffects(viewModel.effect) { effect ->
        when (effect) {
            HistoryEffect.Logout -> onLogout()
            is HistoryEffect.NavigateToMovieView -> onNavigate(effect.movieView)
            is HistoryEffect.NavigateToPlayer -> {
                // Without a series alpha id only the player is opened.
                effect.seriesAlphaId?.let { onNavigate(SeriesViewScreen(it)) }
                onNavigate(effect.playerScreen)
            }
        }
    }
    // Each page that arrives asks for the next one while the server has more.
    LaunchedEffect(Unit) {
        // The pair re-emits when either the count or the loading flag changes. hasMoreData is read
        // inside collect but not watched, so a change in it alone triggers nothing. Example: a
        // page lands, the count goes from 20 to 40 and isLoading turns false, so LoadNextPage is
        // sent.
        snapshotFlow { state.value.historyItems.size to state.value.isLoading }.collect { (_, isLoading) ->
            if (!isLoading && state.value.hasMoreData) viewModel.setEvent(HistoryAction.LoadNextPage)
        }
    }
    CustomLoadingAnimatedContent(
        Modifier,
        state.value.isLoading && state.value.historyItems.isEmpty(),
        "HistoryScreen",
        { LoadingHistoryScreen(values) },
    ) {
        val loadError = state.value.loadError
        // An error takes priority over items already loaded, and its retry sends RefreshHistory.
        if (loadError != null) {
            LoadErrorScreen(
                loadError.kind.asUiText(),
                getDiagnosticsCode(loadError),
                { viewModel.setEvent(HistoryAction.RefreshHistory) },
                Modifier.padding(values),
            )
        } else {
            // Actions raised in the list reach the view model directly through setEvent.
            HistoryGroupItems(
                values,
                state.value.historyItems,
                state.value.isLoadingNextPage,
                state.value.itemsToRemove,
                state.value.hasMoreData,
                viewModel::setEvent,
            )
        }
    }
}

/**
 * Eight fixed 70 dp shimmer rows stand in for history items. They are padded by the scaffold's top
 * and bottom insets plus 16 dp, and the modifier goes to the list.
 */
@Composable
fun LoadingHistoryScreen(values: PaddingValues, modifier: Modifier = Modifier) {
    GlobalShimmerHost {
        LazyColumn(
            modifier,
            contentPadding = PaddingValues(
                16.dp,
                values.calculateTopPadding() + 16.dp,
                16.dp,
                values.calculateBottomPadding() + 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(8) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .shimmerEffect()
                )
            }
        }
    }
}
