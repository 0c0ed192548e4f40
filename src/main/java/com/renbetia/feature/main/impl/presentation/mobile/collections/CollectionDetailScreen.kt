/*
 * Shows one collection's paged items in an adaptive grid under a collapsing top app bar. The view
 * model's state supplies the title and a paging flow, which is collected into lazy items. Their
 * load state yields two flags: a refresh swaps the grid for a spinner, and an append fades in a
 * loading row. The app bar and the grid share one scroll behavior, so scrolling the grid collapses
 * and restores the bar. Taps go to onItemClick: movies forward what MovieItemView emits, and
 * series are wrapped in SeriesViewScreen with the item's alphaId.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.renbetia.feature.main.impl.presentation.mobile.collections

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.CustomLoadingAnimatedContent
import com.renbetia.feature.collections.impl.presentation.common.CollectionDetailScreenViewModel
import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.ContentCardVO.Movie
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.ContentCardVO.Serial
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.movies.MovieItemView
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.series.SeriesItemView
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun CollectionDetailScreen(
    paddingValues: PaddingValues,
    onBackClick: () -> Unit,
    onItemClick: (data: Any) -> Unit,
    model: CollectionDetailScreenViewModel = hiltViewModel(),
) {
    // State is nullable. While it is null, lazyItems is null as well, so the title is blank and
    // the grid is never composed.
    val state by model.state.collectAsStateWithLifecycle()
    val lazyItems = state?.itemsPagingData?.collectAsLazyPagingItems()

    val gridState = rememberLazyGridState()
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // Refresh covers the first load or a reload and drives the full-screen spinner. Append covers
    // fetching the next page and drives the bottom loading row. A null lazyItems makes both checks
    // false, because null is never an instance of LoadState.Loading.
    val isLoading = lazyItems?.loadState?.refresh is LoadState.Loading
    val isLoadingNextPage = lazyItems?.loadState?.append is LoadState.Loading

    // Only the bottom inset of paddingValues is applied here; the top edge is left to the app bar.
    Column(
        modifier = Modifier
            .padding(bottom = paddingValues.calculateBottomPadding())
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The bar is primary-coloured at rest and switches to secondary when content has scrolled
        // under it, as tracked by scrollBehavior.
        CenterAlignedTopAppBar(
            title = {
                state?.let {
                    Text(
                        text = it.title,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            },
            navigationIcon = {
                IconButton(
                    onClick = onBackClick
                ) {
                    Icon(
                        modifier = Modifier.scale(1.2f),
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                scrolledContainerColor = MaterialTheme.colorScheme.secondary,
            ),
            scrollBehavior = scrollBehavior,
        )
        // Switches between the spinner and the grid whenever isLoading changes, so the grid is
        // hidden during every refresh, not only the first.
        CustomLoadingAnimatedContent(
            modifier = Modifier,
            targetState = isLoading,
            firstContent = {
                CircularProgressIndicator()
            },
            label = "CollectionDetailScreen"
        ) {
            if (lazyItems != null) {
                // Adaptive fits as many columns of at least 130dp as the width allows. For
                // example, a 360dp width minus 32dp of padding leaves 328dp, and (328 + 16) / (130
                // + 16) ≈ 2.35 gives 2 columns.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(130.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .nestedScroll(scrollBehavior.nestedScrollConnection),
                    state = gridState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Lazy grids require unique keys. Loaded items use their own key, and
                    // placeholders fall back to their index as a string.
                    items(
                        count = lazyItems.itemCount,
                        // Keys come from the snapshot so that computing them does not trigger page loads
                        key = { index ->
                            lazyItems.itemSnapshotList[index]?.key ?: index.toString()
                        }
                    ) { index ->
                        when (val item = lazyItems[index]) {
                            is Movie -> MovieItemView(
                                uiModel = item.data,
                                onItemClick = onItemClick
                            )

                            is Serial -> SeriesItemView(
                                ui = item.data,
                                onClick = { onItemClick(SeriesViewScreen(it.alphaId)) }
                            )

                            // A null entry is a placeholder for an item that has not loaded yet,
                            // so nothing is drawn in its cell.
                            null -> Unit
                        }
                    }
                }
            }
        }
    }
    // The row sits outside the Column and is placed by whatever layout hosts this composable, so
    // it draws on top of the grid rather than pushing it.
    val showLoadingDialog = isLoadingNextPage
    AnimatedVisibility(
        visible = showLoadingDialog,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The 48dp spacer offsets the text from the start edge. Alignment.Bottom lines up the text
        // and the 32dp indicator along their bottom edges.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(Dimens.smallPadding.dp),
        ) {
            Spacer(modifier = Modifier.width(48.dp))
            Text(
                text = stringResource(R.string.loading),
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.width(Dimens.mediumPadding.dp))
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp)
            )
        }
    }
}
