/*
 * Shows the collections list screen: a top bar with a back button and the title, above a grid of
 * paged collections, with a spinner during the first load. The view model's state is collected
 * with lifecycle awareness, and its paging flow is turned into lazy items. The refresh and append
 * load states of those items give the two loading flags. One scroll behavior instance goes to both
 * the top bar and the grid, and card clicks go straight to the caller's callback.
 */
package com.renbetia.feature.collections.impl.presentation.mobile.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.CustomLoadingAnimatedContent
import com.renbetia.feature.collections.impl.presentation.common.CollectionsListScreenViewModel

@ExperimentalMaterial3Api
@Composable
fun CollectionsListScreen(
    paddingValues: PaddingValues,
    onCurrentScreenBack: () -> Unit,
    onCollectionDetailClick: (Any) -> Unit,
    title: String,
    viewModel: CollectionsListScreenViewModel = hiltViewModel()
){
    // The state can be null. The safe calls below then leave the paging items null and both
    // loading flags false.
    val collectionsListScreenState = viewModel.state.collectAsStateWithLifecycle().value
    // Paging items are collected only once the state holds a flow. Until then the grid gets null.
    val collectionsPagingData = collectionsListScreenState?.collectionsPagingData?.collectAsLazyPagingItems()
    // Remembered so the grid keeps its scroll position across recompositions.
    val lazyGridState = rememberLazyGridState()
    // With enterAlways, the bar collapses as content scrolls up and comes back as soon as it
    // scrolls down.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // True while the first load or a full reload is running. This swaps the grid for the spinner.
    val isInitialLoading = collectionsPagingData?.loadState?.refresh is LoadState.Loading
    // True while a further page is being added at the end. It only feeds the visibility block at
    // the end of the screen.
    val isPagingLoading = collectionsPagingData?.loadState?.append is LoadState.Loading

    // Only the bottom inset from the outer padding is applied. The top is left to the app bar.
    Column(
        modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The container is primary at rest and secondary once content has scrolled under the bar.
        CenterAlignedTopAppBar(
            title = { Text(text = title, fontWeight = FontWeight.ExtraBold) },
            scrollBehavior = scrollBehavior,
            navigationIcon = {
                IconButton(onClick = onCurrentScreenBack) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        imageVector = Icons.AutoMirrored.Default.KeyboardArrowLeft,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                scrolledContainerColor = MaterialTheme.colorScheme.secondary
            ),
        )

        // The initial-loading flag is the target state. The spinner is firstContent, and the grid
        // is the trailing content.
        CustomLoadingAnimatedContent(
            modifier = Modifier,
            targetState = isInitialLoading,
            label = "CollectionsListScreen",
            firstContent = { CircularProgressIndicator() }
        ) {
            // The same scroll behavior is passed here so the grid's scrolling can reach the top
            // bar.
            CollectionsGridView(
                collections = collectionsPagingData,
                lazyGridState = lazyGridState,
                scrollBehavior = scrollBehavior,
                onCollectionCardClick = onCollectionDetailClick
            )
        }
    }



    AnimatedVisibility(
        visible = isPagingLoading,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {

    }
}
