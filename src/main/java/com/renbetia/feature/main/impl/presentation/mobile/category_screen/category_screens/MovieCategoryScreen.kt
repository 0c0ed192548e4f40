/*
 * Two category screens, one for movies and one for series, each read paging data from a Hilt view
 * model's nullable state and collect it into lazy paging items. Each screen turns the paging load
 * states into three flags (first load, empty, appending the next page), draws a top app bar and
 * hands the flags to a CategoryContent overload. CategoryContent chooses between a full-size
 * loading card, an error or empty message, and the grid. The bar and the grid share one
 * enterAlways scroll behaviour: the grid feeds its nested-scroll connection, so scrolling the grid
 * collapses and restores the bar. While a further page is appended, a loading card fades in after
 * the column.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.renbetia.feature.main.impl.presentation.mobile.category_screen.category_screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowLeft
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.renbetia.android.R
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.core.presentation.mobile.designsystem.components.LoadErrorScreen
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.CustomLoadingAnimatedContent
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.LoadingCard
import com.renbetia.feature.main.impl.presentation.common.category.MovieCategoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.category.SeriesCategoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.movies.MovieItemView
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.series.SeriesItemView

import java.util.Locale

/**
 * Only the bottom of paddingValues is applied, because this screen draws its own top bar;
 * backHandler is wired to the bar's arrow.
 */
@Composable
fun MovieCategoryScreen(
    paddingValues: PaddingValues,
    backHandler: () -> Unit,
    onMovieNavigate: (Any) -> Unit,
    movieCategoryScreenViewModel: MovieCategoryScreenViewModel = hiltViewModel(),
) {

    // state is nullable, so until the view model publishes a value every paging-derived value
    // below is null.
    val state by movieCategoryScreenViewModel.state.collectAsStateWithLifecycle()

    // The title comes from the view model's screen value and not from state, so it is known even
    // while state is still null.
    val category = movieCategoryScreenViewModel.movieCategoryScreenValue.category

    val moviePagingData = state?.moviesPagingData

    // When moviePagingData is null, movies is null and the flags fall back: isFirstLoading is
    // false, isEmpty is true and isPaginatingForward is false.
    val movies = moviePagingData?.collectAsLazyPagingItems()

    // The grid state is held at screen level and not inside MovieGrid, because the grid leaves
    // composition while the loading card shows; kept here, the scroll position survives that
    // switch.
    val gridState = rememberLazyGridState()

    // The same instance goes to both the bar and the grid's nested scroll, so the bar reacts to
    // the grid's scrolling.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // Only the refresh state counts as first loading; an append in progress leaves the grid on
    // screen.
    val isFirstLoading =
        movies?.loadState?.refresh is LoadState.Loading

    val isContentNotLoading = !isFirstLoading

    // While state is still null, movies is null and the count is taken as 0, so the empty message
    // shows before paging data exists. A failed refresh with no items also lands here, and shows
    // its error instead.
    val isEmpty = !isFirstLoading && (movies?.itemCount ?: 0) == 0

    // This drives the fading loading card drawn after the column, not the full-size one in
    // CategoryContent.
    val isPaginatingForward = movies?.loadState?.append is LoadState.Loading

    Column(
        modifier = Modifier
            .padding(bottom = paddingValues.calculateBottomPadding())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The category value is shown as it is, without the capitalising that the series screen
        // applies.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = category,
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1,
                )
            },
            navigationIcon = {
                IconButton(onClick = backHandler) {
                    // The icon is sized to 60dp inside the IconButton.
                    Icon(
                        modifier = Modifier.size(60.dp),
                        imageVector = Icons.Outlined.KeyboardArrowLeft,
                        contentDescription = "ArrowBack"
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                scrolledContainerColor = MaterialTheme.colorScheme.secondary
            ),
            scrollBehavior = topAppBarScrollBehavior,
        )

        // This overload is chosen by the movies parameter's type.
        CategoryContent(
            isContentNotLoading = isContentNotLoading,
            isEmpty = isEmpty,
            movies = movies,
            gridState = gridState,
            onNavigate = onMovieNavigate,
            topAppBarScrollBehavior = topAppBarScrollBehavior
        )
    }

    // It is emitted after the Column and not inside it, so where it lands depends on the layout
    // that calls this screen.
    AnimatedVisibility(
        visible = isPaginatingForward,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        LoadingCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 8.dp),
        )
    }
}

/**
 * isContentNotLoading is checked before isEmpty, so a first load always shows the loading card
 * even though no items are present yet.
 */
@Composable
fun CategoryContent(
    isContentNotLoading: Boolean,
    isEmpty: Boolean,
    movies: LazyPagingItems<MovieCardUi>?,
    gridState: LazyGridState,
    onNavigate: (Any) -> Unit,
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
) {

    // The second argument is the negation of isContentNotLoading, the same as the screen's
    // first-loading flag. The lambda after the label gives the full-size loading card for that
    // case, and the trailing block gives the loaded content.
    CustomLoadingAnimatedContent(
        Modifier,
        !isContentNotLoading,
        "MovieCategoryScreen",
        {
            LoadingCard(modifier = Modifier.fillMaxSize())
        },
    ) {
        // isEmpty is tested first. Any other case draws MovieGrid, which draws nothing if movies
        // is null.
        when {

            isEmpty -> {

                // A failed first load shows its error and a retry rather than the empty message.
                if (movies?.loadState?.refresh is LoadState.Error) {
                    // This is reached only with a non-null movies, since a null movies leaves the
                    // refresh state null. Retry runs the failed load again.
                    LoadErrorScreen(UiText.StringResource(R.string.title_load_failed), null, movies::retry)
                } else {
                    EmptyContentMessage()
                }

            }

            else -> {

                MovieGrid(
                    movies = movies,
                    gridState = gridState,
                    onNavigate = onNavigate,
                    topAppBarScrollBehavior = topAppBarScrollBehavior
                )
            }
        }
    }
}

/**
 * With GridCells.Adaptive(130.dp), a 360dp width minus 32dp of padding leaves 328dp, and (328 +
 * 16) / (130 + 16) rounds down to 2 columns of 156dp each.
 */
@Composable
fun MovieGrid(
    movies: LazyPagingItems<MovieCardUi>?,
    gridState: LazyGridState,
    onNavigate: (Any) -> Unit,
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
) {

    movies?.let { pagingItems ->

        LazyVerticalGrid(
            columns = GridCells.Adaptive(130.dp),
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(connection = topAppBarScrollBehavior.nestedScrollConnection),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 16.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            state = gridState,
        ) {

            // Keys must be unique among the loaded items, because a lazy grid throws on a
            // duplicate key. Stable ids keep item state and the animateItem placement tied to each
            // movie as pages are inserted.
            items(
                count = pagingItems.itemCount,
                key = pagingItems.itemKey { movie ->
                    movie.id
                },
            ) { index ->

                pagingItems[index]?.let { movie ->

                    val composableModifier = remember {
                        // animateItem comes from the grid item scope, and remember keeps one
                        // modifier instance per item across recompositions.
                        Modifier.animateItem()
                    }

                    // The card opens the movie's page.
                    MovieItemView(
                        uiModel = movie,
                        onItemClick = onNavigate,
                        modifier = composableModifier,
                    )
                }
            }
        }
    }
}

/**
 * Centred text in the onPrimary colour with the semibold Mulish font, shown when a loaded movie
 * category has no items and no refresh error.
 */
@Composable
fun EmptyContentMessage() {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {

        Text(
            text = stringResource(R.string.no_movies_in_category),
            color = MaterialTheme.colorScheme.onPrimary,
            fontFamily = FontFamily(
                Font(R.font.mulish_semi_bold)
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )

    }
}

/**
 * This mirrors the movie screen. It also reads category and name from the view model's
 * homeScreenValue to work out the favourite flag and the title.
 */
@Composable
fun SeriesCategoryScreen(
    paddingValues: PaddingValues,
    backHandler: () -> Unit,
    onSeriesNavigate: (Any) -> Unit,
    seriesCategoryScreenViewModel: SeriesCategoryScreenViewModel = hiltViewModel(),
) {

    val state by seriesCategoryScreenViewModel.state.collectAsStateWithLifecycle()

    val seriesPagingData = state?.seriesPagingData

    val series = seriesPagingData?.collectAsLazyPagingItems()

    val gridState = rememberLazyGridState()

    // Like the movie category, this is read from the view model directly, so the title does not
    // wait for state.
    val homeScreenValue = seriesCategoryScreenViewModel.homeScreenValue

    val category = homeScreenValue.category

    val name = homeScreenValue.name

    // This is a plain suffix test: a key such as "drama.favorite" gives true and "drama" gives
    // false. The flag goes on to every card in the grid.
    val isFavorite = category.endsWith(".favorite")

    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    val isFirstLoading =
        series?.loadState?.refresh is LoadState.Loading

    val isContentNotLoading = !isFirstLoading

    // This follows the same rules as the movie screen: a null state shows the empty message, and a
    // failed refresh with no items its error.
    val isEmpty = !isFirstLoading && (series?.itemCount ?: 0) == 0

    val isPaginatingForward = series?.loadState?.append is LoadState.Loading

    // Company and favourite categories show their display name; other categories show the capitalised key.
    val title =
        if (!category.endsWith(".company") && !category.endsWith(".favorite")) {
            // For example, "drama" becomes "Drama". Locale.ROOT keeps the result independent of
            // the device locale, and an empty category stays empty.
            category.replaceFirstChar { it.uppercase(Locale.ROOT) }
        } else {
            name
        }

    Column(
        modifier = Modifier
            .padding(bottom = paddingValues.calculateBottomPadding())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1,
                )
            },
            navigationIcon = {
                IconButton(onClick = backHandler) {
                    Icon(
                        modifier = Modifier.size(60.dp),
                        imageVector = Icons.Outlined.KeyboardArrowLeft,
                        contentDescription = "ArrowBack"
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                scrolledContainerColor = MaterialTheme.colorScheme.secondary
            ),
            scrollBehavior = topAppBarScrollBehavior,
        )

        // This overload is chosen by the series parameter and also takes the favourite flag.
        CategoryContent(
            isContentNotLoading = isContentNotLoading,
            isEmpty = isEmpty,
            series = series,
            gridState = gridState,
            isFavorite = isFavorite,
            onNavigate = onSeriesNavigate,
            topAppBarScrollBehavior = topAppBarScrollBehavior
        )
    }

    // This is the same append overlay as the movie screen, shown while the next series page loads.
    AnimatedVisibility(
        visible = isPaginatingForward,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        LoadingCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 8.dp),
        )
    }
}

/**
 * This follows the same order as the movie overload: the loading card comes first, then the empty
 * or error branch, then the grid.
 */
@Composable
fun CategoryContent(
    isContentNotLoading: Boolean,
    isEmpty: Boolean,
    series: LazyPagingItems<SeriesCardUi>?,
    gridState: LazyGridState,
    isFavorite: Boolean,
    onNavigate: (Any) -> Unit,
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
) {

    CustomLoadingAnimatedContent(
        Modifier,
        !isContentNotLoading,
        "SeriesCategoryScreen",
        {
            LoadingCard(modifier = Modifier.fillMaxSize())
        },
    ) {
        when {

            isEmpty -> {

                if (series?.loadState?.refresh is LoadState.Error) {
                    // Here series is non-null for the same reason as in the movie overload, and
                    // retry runs the failed refresh again.
                    LoadErrorScreen(UiText.StringResource(R.string.title_load_failed), null, series::retry)
                } else {
                    EmptySeriesContentMessage()
                }

            }

            else -> {

                SeriesGrid(
                    series = series,
                    gridState = gridState,
                    isFavorite = isFavorite,
                    onNavigate = onNavigate,
                    topAppBarScrollBehavior = topAppBarScrollBehavior
                )
            }
        }
    }
}

/**
 * The layout matches MovieGrid (adaptive 130dp columns, 16dp padding and spacing). It also passes
 * the favourite flag to each card and builds its own navigation target.
 */
@Composable
fun SeriesGrid(
    series: LazyPagingItems<SeriesCardUi>?,
    gridState: LazyGridState,
    isFavorite: Boolean,
    onNavigate: (Any) -> Unit,
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
) {

    series?.let { pagingItems ->

        LazyVerticalGrid(
            columns = GridCells.Adaptive(130.dp),
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(connection = topAppBarScrollBehavior.nestedScrollConnection),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 16.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            state = gridState,
        ) {

            items(
                count = pagingItems.itemCount,
                key = pagingItems.itemKey { item ->
                    item.id
                },
            ) { index ->

                pagingItems[index]?.let { item ->

                    val composableModifier = remember {
                        // This is remembered once per item, as in MovieGrid, so the placement
                        // animation modifier is not rebuilt on each recomposition.
                        Modifier.animateItem()
                    }

                    // isFavorite is the category-wide flag and is not read from the item itself: a
                    // favourites list shows each series' progress.
                    SeriesItemView(
                        ui = item,
                        modifier = composableModifier,
                        isProgress = isFavorite,
                        onClick = { onNavigate(SeriesViewScreen(it.alphaId)) },
                    )
                }
            }
        }
    }
}

/**
 * This matches EmptyContentMessage except for the string resource, and shows when a loaded series
 * category has no items and no refresh error.
 */
@Composable
fun EmptySeriesContentMessage() {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {

        Text(
            text = stringResource(R.string.no_series_in_category),
            color = MaterialTheme.colorScheme.onPrimary,
            fontFamily = FontFamily(
                Font(R.font.mulish_semi_bold)
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )

    }
}
