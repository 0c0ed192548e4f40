/*
 * Renders the favorites screen as a titled tab row over a two-page horizontal pager, with series
 * on page 0 and movies on page 1, all inside a pull-to-refresh box. FavoritesScreen reads
 * everything from FavoritesScreenState, sends user intents through onAction, and reacts to
 * one-shot FavoritesEffect events for logout and back. The caller owns the selected tab index. The
 * screen keeps the pager and a local contentType in step with it in both directions: tab clicks
 * and swipes report back through onTabSelected. Each page splits its lists into titled horizontal
 * rows, and title clicks and series card clicks hand a navigation destination object to the
 * navigation callback.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.renbetia.android.R
import com.renbetia.core.presentation.common.ui.ObserveAsEffects
import com.renbetia.core.presentation.common.ui.asUiText
import com.renbetia.core.presentation.common.util.getDiagnosticsCode
import com.renbetia.core.presentation.common.designsystem.MovieCategoryScreen
import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.core.presentation.common.designsystem.SeriesCategoryScreen
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.core.presentation.mobile.designsystem.components.CenterScreenMessage
import com.renbetia.core.presentation.mobile.designsystem.components.GlobalShimmerHost
import com.renbetia.core.presentation.mobile.designsystem.components.LoadErrorScreen
import com.renbetia.core.presentation.mobile.designsystem.components.NavigationText
import com.renbetia.core.presentation.mobile.designsystem.components.isTablet
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.CustomLoadingAnimatedContent
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.ContentType
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesScreenState
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.movies.MovieItemView
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.series.SeriesItemView
import com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.top_app_bar.ScreenNameTabRow
import androidx.compose.foundation.layout.width
import kotlinx.coroutines.flow.Flow

/**
 * Only UI state lives here (pager, pull-refresh and contentType). The caller must feed the index
 * given to onTabSelected back in as tabIndex, otherwise the tab row keeps the old index while the
 * pager has moved.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoritesScreen(
    values: PaddingValues,
    state: FavoritesScreenState,
    tabIndex: Int,
    onAction: (FavoritesAction) -> Unit,
    onTabSelected: (Int) -> Unit,
    onNavigate: (Any) -> Unit,
    onBack: () -> Unit,
    onNavigateToAuth: () -> Unit,
    events: Flow<FavoritesEffect>
) {
    // Intercepts system back for as long as this composable is in composition, so back always goes
    // through onBack.
    BackHandler { onBack() }

    // Keyed on Unit, so this runs once each time the screen enters composition. When state already
    // holds data, isLoading is false and nothing is requested.
    LaunchedEffect(Unit) {
        if (state.isLoading) onAction(FavoritesAction.LoadInitialData)
    }

    // Only Logout and OnBackPressed are acted on; any other effect is ignored on this screen.
    ObserveAsEffects(events) { event ->
        when (event) {
            FavoritesEffect.Logout -> onNavigateToAuth()
            FavoritesEffect.OnBackPressed -> onBack()
            else -> Unit
        }
    }

    val isLoading = state.isLoading
    val isRefreshing = state.isRefreshing
    val seriesCardWatching = state.seriesCardWatching
    val seriesCardWillWatch = state.seriesCardWillWatch
    val seriesCardFinishedWatching = state.seriesCardFinishedWatching
    val seriesCardWatched = state.seriesCardWatched
    val movieCardsWillWatch = state.movieCardsWillWatch
    val movieCardsWatched = state.movieCardsWatched

    // Plain remember, not saveable: after recreation this starts as SERIES and is then overwritten
    // from tabIndex by the effect below.
    var contentType by remember { mutableStateOf(ContentType.SERIES) }
    val tabs = listOf("Сериалы", "Фильмы")
    // The page count lambda reads tabs, so the pager has exactly two pages, matching the when
    // branches 0 and 1 further down.
    val pagerState = rememberPagerState(pageCount = { tabs.size })

    // The refresh reloads movies, series and collections alike; the content type shown is passed
    // along but not used.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { onAction(FavoritesAction.RefreshAllContent(contentType, true)) }
    )

    // Separates the first run of the tabIndex effect, which jumps to the starting tab without
    // animation, from later tab changes, which animate.
    val isFirstLaunch = remember { mutableStateOf(true) }
    // Keeps the pager and the content type in sync with the selected tab
    LaunchedEffect(tabIndex) {
        if (isFirstLaunch.value) {
            pagerState.scrollToPage(tabIndex)
            isFirstLaunch.value = false
        } else {
            pagerState.animateScrollToPage(tabIndex)
        }
        // Maps the tab position straight onto ContentType's declaration order, so the entries must
        // be declared in tab order. A tabIndex outside the entries' range throws here.
        contentType = ContentType.entries[tabIndex]
    }
    // A page reached by swiping selects its tab and content type
    LaunchedEffect(pagerState.settledPage) {
        val page = pagerState.settledPage
        // The first-launch check stops the initial settledPage of 0 from being reported before
        // scrollToPage runs. For example, a starting tabIndex of 1 would otherwise be sent back as
        // 0. The page != tabIndex check keeps a tab-driven scroll from echoing its own index back
        // to the caller.
        if (!isFirstLaunch.value && page != tabIndex) {
            contentType = ContentType.entries[page]
            onTabSelected(page)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {

        // values carries the parent's insets, so the tab row and pages start below any bars.
        Column(modifier = Modifier.padding(values)) {

            ScreenNameTabRow(
                title = "избранное",
                index = tabIndex,
                onClick = { index ->
                    contentType = ContentType.entries[index]
                    onTabSelected(index)
                }
            )

            val loadError = state.loadError
            // The error screen replaces the tabs' content only after loading has ended, and its
            // retry sends LoadInitialData again.
            if (loadError != null && !isLoading) {
                LoadErrorScreen(
                    loadError.kind.asUiText(),
                    getDiagnosticsCode(loadError),
                    { onAction(FavoritesAction.LoadInitialData) }
                )
            } else {
                // When targetState is true the shimmer placeholder is shown; when it is false, the
                // pager is shown.
                CustomLoadingAnimatedContent(
                    modifier = Modifier,
                    targetState = isLoading,
                    label = "FavoritesScreen",
                    firstContent = { LoadingFavoritesScreen() },
                    secondContent = {
                        HorizontalPager(state = pagerState) { page ->
                            when (page) {
                                // The empty message appears only when loading has finished and all
                                // four series lists are empty; one non-empty list is enough to
                                // show sections.
                                0 -> SeriesPage(
                                    seriesCardWatching,
                                    seriesCardWillWatch,
                                    seriesCardFinishedWatching,
                                    seriesCardWatched,
                                    !isLoading && seriesCardWatching.isEmpty() && seriesCardWillWatch.isEmpty() &&
                                        seriesCardFinishedWatching.isEmpty() && seriesCardWatched.isEmpty(),
                                    onNavigate
                                )

                                // The argument order differs from SeriesPage: the click callback
                                // comes before the empty flag.
                                1 -> MoviesPage(
                                    movieCardsWillWatch,
                                    movieCardsWatched,
                                    onNavigate,
                                    !isLoading && movieCardsWillWatch.isEmpty() && movieCardsWatched.isEmpty()
                                )
                            }
                        }
                    }
                )
            }
        }

        // Declared after the Column in the same Box and raised with zIndex, so the indicator draws
        // over the pager. The values padding keeps it below the top inset.
        Box(modifier = Modifier.fillMaxSize()) {
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier
                    .padding(values)
                    .align(Alignment.TopCenter)
                    .zIndex(1f)
            )
        }
    }
}

/**
 * Shown while favorites load. It picks a Row or a Column by isTablet() and wraps it in
 * GlobalShimmerHost.
 */
@Composable
fun LoadingFavoritesScreen(
    modifier: Modifier = Modifier
) {
    val isTablet = isTablet()
    GlobalShimmerHost {
        if (isTablet) {
            Row(
                modifier = modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

            }
        } else {
            Column(modifier = modifier.fillMaxSize()) {

            }
        }
    }
}

/**
 * A null key becomes an empty string in MovieCategoryScreen, and title serves both as the shown
 * text and as the category name.
 */
@Composable
fun MovieSection(
    title: String,
    key: String?,
    movies: List<MovieCardUi>,
    onMovieClick: (Any) -> Unit
) {
    Spacer(Modifier.height(8.dp))
    // A title click opens the section's full list, a poster click the movie.
    NavigationText(text = title) { onMovieClick(MovieCategoryScreen(title, key.orEmpty())) }
    Spacer(Modifier.height(16.dp))

    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // items gets no key lambda, so the rows are keyed by position. Each card is fixed at 150
        // dp wide and receives the click callback as is.
        items(movies) { movie ->
            MovieItemView(movie, onMovieClick, Modifier.width(150.dp))
        }
    }
}

/**
 * The caller computes isEmpty. When it is false, each list still gets a section only if it is
 * non-empty, so a page holding only watched movies shows one section.
 */
@Composable
fun MoviesPage(
    movies: List<MovieCardUi>,
    watchedMovies: List<MovieCardUi>,
    onMovieClick: (Any) -> Unit,
    isEmpty: Boolean,
) {
    val scrollState = rememberScrollState()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        if (isEmpty) {
            CenterScreenMessage(stringResource(R.string.no_favorite_movies))
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.Start
            ) {
                // The key strings are fixed category identifiers that MovieSection passes on into
                // MovieCategoryScreen.
                if (movies.isNotEmpty()) {
                    MovieSection(
                        title = stringResource(R.string.will_watch),
                        key = "movie.favorite.will",
                        movies = movies,
                        onMovieClick = onMovieClick
                    )
                }

                if (watchedMovies.isNotEmpty()) {
                    MovieSection(
                        title = stringResource(R.string.watched),
                        key = "movie.favorite.watched",
                        movies = watchedMovies,
                        onMovieClick = onMovieClick
                    )
                }

                // The trailing spacer leaves room under the last row at the end of the scroll.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun SeriesPage(
    watching: List<SeriesCardUi>,
    willWatch: List<SeriesCardUi>,
    stopped: List<SeriesCardUi>,
    watched: List<SeriesCardUi>,
    isEmpty: Boolean,
    onSeriesClick: (Any) -> Unit,
) {
    // mapOf keeps insertion order, so entry positions 0 to 3 line up with the when below. The
    // first label pairs with the watching list, "Буду смотреть" with willWatch, and so on. Each
    // value is the section key.
    val sections = mapOf(
        "Cмотрю" to "watching",
        "Буду смотреть" to "will",
        "Перестал" to "stopped",
        "Досмотрел" to "watched"
    )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        if (isEmpty) {
            CenterScreenMessage(
                stringResource(R.string.no_favorite_series)
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start
            ) {
                // Position picks the list: for example, index 2 yields the stopped list together
                // with the "stopped" key.
                sections.entries.forEachIndexed { index, entry ->
                    val list = when (index) {
                        0 -> watching
                        1 -> willWatch
                        2 -> stopped
                        3 -> watched
                        else -> null
                    }

                    // Sections whose list is empty are left out entirely, title included.
                    if (list != null && list.isNotEmpty()) {
                        SeriesSection(entry, list, onSeriesClick)
                    }
                }

                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/**
 * The entry value gets ".favorite" appended, so "will" becomes "will.favorite", and the entry key,
 * the visible label, is passed as the second argument.
 */
@Composable
fun SeriesSection(
    entry: Map.Entry<String, String>,
    seriesList: List<SeriesCardUi>,
    onSeriesClick: (Any) -> Unit
) {
    Spacer(Modifier.height(8.dp))
    // The label and the section key open the series list of that favorite kind.
    NavigationText(text = entry.key) { onSeriesClick(SeriesCategoryScreen("${entry.value}.favorite", entry.key)) }
    Spacer(Modifier.height(16.dp))

    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // Unlike MovieSection, the destination is built here: every card click sends
        // SeriesViewScreen with that card's alphaId.
        items(seriesList) { series ->
            SeriesItemView(series, Modifier.width(150.dp), onClick = { onSeriesClick(SeriesViewScreen(series.alphaId)) })
        }
    }
}
