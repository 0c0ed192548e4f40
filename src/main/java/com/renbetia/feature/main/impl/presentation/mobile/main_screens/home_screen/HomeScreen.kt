/*
 * Renders the home feed from the view model's uiState. If loading failed and no reload is running,
 * it shows an error screen; otherwise it animates between shimmer placeholders and a
 * pull-to-refresh list of blocks. Each block type maps to its own row composable. Every
 * destination those rows produce leaves untyped through onItemClick or onSeeAllClick. A pull sends
 * RefreshData(true), returning to a screen that already has content sends RefreshData(false), and
 * a Logout effect is passed on to onLogout.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renbetia.core.presentation.common.ui.ObserveAsEffects
import com.renbetia.core.presentation.common.ui.asUiText
import com.renbetia.core.presentation.common.util.getDiagnosticsCode
import com.renbetia.core.presentation.mobile.designsystem.components.GlobalShimmerHost
import com.renbetia.core.presentation.mobile.designsystem.components.LoadErrorScreen
import com.renbetia.core.presentation.mobile.designsystem.components.NavigationText
import com.renbetia.core.presentation.mobile.designsystem.components.isTablet
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.CustomLoadingAnimatedContent
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.NavigationTextLoadingScreenSpacer
import com.renbetia.core.presentation.mobile.designsystem.components.shimmerEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.HomeScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockUi
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.movie.MovieCategoryView
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.recently_watched.ContinueWatchLoading
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.recently_watched.ContinueWatchView
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.recently_watched.MainAction
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.recently_watched.PlayerActions
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.series.SeriesCategoryView
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.collections.CollectionsCategoryView

/**
 * The home blocks in the user's order. A card opens its title through [onItemClick], a row's title
 * its full list through [onSeeAllClick]; a rejected session goes to [onLogout].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    paddingValues: PaddingValues,
    onLogout: () -> Unit,
    onItemClick: (Any) -> Unit,
    onSeeAllClick: (Any) -> Unit,
    viewModel: HomeScreenViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // reading state.value below subscribes this composable to every new state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val isLoading = state.value.isLoading
    val isRefreshing = state.value.isRefreshing
    // The pull sends RefreshData(true), while the return-to-screen reload below sends false. The
    // indicator follows isRefreshing from state, so it keeps spinning until the view model clears
    // that flag.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { viewModel.setEvent(HomeAction.RefreshData(true)) })
    // Coming back to a home that already shows rows reloads them quietly (continue watching moves
    // on after playback).
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time the screen enters composition and reads the
        // state of that moment, so a first visit with no content yet sends nothing here.
        if (state.value.hasContent) viewModel.setEvent(HomeAction.RefreshData(false))
    }
    // Only Logout is handled here; any other effect from the view model is ignored by this screen.
    ObserveAsEffects(viewModel.effect) { effect ->
        if (effect == HomeEffect.Logout) onLogout()
    }
    val loadError = state.value.loadError
    // A reload in progress hides a previous error until it finishes.
    if (loadError != null && !isLoading) {
        // Retry is sent as its own action rather than as RefreshData, so the view model decides
        // how a retry reloads.
        LoadErrorScreen(
            loadError.kind.asUiText(),
            getDiagnosticsCode(loadError),
            { viewModel.setEvent(HomeAction.Retry) },
            Modifier.padding(paddingValues),
        )
        // Returning early skips the list and its pull-to-refresh, so while the error is shown the
        // retry button is the only way to reload.
        return
    }
    // isLoading alone picks between the placeholder content and the real list; the string is the
    // transition's label.
    CustomLoadingAnimatedContent(
        Modifier,
        isLoading,
        "HomeScreen",
        { LoadingHomeScreen(Modifier.padding(paddingValues), isTablet()) },
    ) {
        // pullRefresh on the Box lets a pull on the list drive pullRefreshState. The indicator is
        // declared after the list, so it draws above it.
        Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = paddingValues,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Keys come from block.id, so each row keeps its item state when blocks are
                // reordered. LazyColumn rejects duplicate keys, so ids must be unique among the
                // blocks.
                items(state.value.blocks, key = { it.block.id }) { block ->
                    when (block) {
                        is HomeBlockUi.ContinueWatching -> {
                            val lastWatched = block.lastWatched
                            // If there is no last-watched entry, or neither its movie nor its
                            // series has data, this block draws nothing, though it still takes a
                            // slot in the list.
                            if (lastWatched != null && (lastWatched.movie.data != null || lastWatched.serial.data != null)) {
                                // The position comes from the movie; without one the card shows "0".
                                val position = lastWatched.movie.data?.userFavourite?.position
                                // Both callbacks filter by type. Only a Play action and only an
                                // OpenSeries action navigate, and each hands its prebuilt screen
                                // to onItemClick.
                                ContinueWatchView(
                                    lastWatched.movie,
                                    lastWatched.serial,
                                    if (position != null) formatMinSec(position) else "0",
                                    { action -> if (action is PlayerActions.Play) onItemClick(action.screen) },
                                    { action -> if (action is MainAction.OpenSeries) onItemClick(action.screen) },
                                )
                            }
                        }
                        is HomeBlockUi.SeriesRow ->
                            SeriesCategoryView(block.title, block.items, block.seeAll, onItemClick, onSeeAllClick)
                        is HomeBlockUi.MovieRow ->
                            MovieCategoryView(block.title, block.items, block.seeAll, onItemClick, onSeeAllClick)
                        is HomeBlockUi.Collections ->
                            CollectionsCategoryView(block.title, block.items, onItemClick, onSeeAllClick)
                    }
                }
            }
            // Aligned TopCenter in the Box so it drops in above the first row while a refresh
            // runs.
            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/** Placeholders for the continue-watching card and two rows of cards. */
@Composable
fun LoadingHomeScreen(modifier: Modifier, isTablet: Boolean) {
    // The shimmer host wraps the whole placeholder column, so every shimmerEffect inside it is
    // driven from one place.
    GlobalShimmerHost {
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            ContinueWatchLoading(isTablet = isTablet)
            // Two groups, each a header-sized spacer over a row of four boxes, stand in for the
            // first two rows of cards.
            repeat(2) {
                NavigationTextLoadingScreenSpacer()
                LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
                    // The 150 dp width matches the width the movie and series rows give their
                    // cards.
                    items(4) { Spacer(Modifier.width(150.dp).height(225.dp).shimmerEffect()) }
                }
            }
        }
    }
}

/** Seconds as "m:ss", e.g. 754 gives "12:34". */
private fun formatMinSec(seconds: Int) = "%d:%02d".format(seconds / 60, seconds % 60)
