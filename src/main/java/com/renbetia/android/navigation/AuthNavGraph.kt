/*
 * Sets up the navigation host for the app's main screens and wires each destination to its screen
 * content. Routes are typed classes declared with composable<T>, and the graph opens on a nested
 * graph whose first screen is LastWatchedScreen. No screen here moves the back stack itself: every
 * move goes out through the onNavigate, onNavigateToBottomScreen, onNavigateBack and onBackToHome
 * callbacks, and the caller acts on them. The favorites, notification and search screens get their
 * state from ViewModels created once for the whole host, and the catalog and favorites screens
 * share one saved tab index.
 */
package com.renbetia.android.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.catalog_screen.CatalogScreen as CatalogScreenContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.renbetia.core.presentation.common.designsystem.CatalogScreen
import com.renbetia.core.presentation.common.designsystem.CollectionDetailScreen
import com.renbetia.core.presentation.common.designsystem.CollectionsListScreen
import com.renbetia.core.presentation.common.designsystem.FavoritesScreen
import com.renbetia.core.presentation.common.designsystem.HomeScreen
import com.renbetia.core.presentation.common.designsystem.LastWatchedScreen
import com.renbetia.core.presentation.common.designsystem.MovieCategoryScreen
import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.core.presentation.common.designsystem.NotificationsScreen
import com.renbetia.core.presentation.common.designsystem.PersonScreen
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.designsystem.SearchScreen
import com.renbetia.core.presentation.common.designsystem.SeriesCategoryScreen
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.collections.impl.presentation.mobile.screen.CollectionsListScreen as CollectionsListScreenContent
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.FavoritesScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.NotificationScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.SearchScreenViewModel
import com.renbetia.feature.main.impl.presentation.mobile.category_screen.category_screens.MovieCategoryScreen as MovieCategoryScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.category_screen.category_screens.SeriesCategoryScreen as SeriesCategoryScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.collections.CollectionDetailScreen as CollectionDetailScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.FavoritesScreen as FavoritesScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.notification_screen.NotificationScreen
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.search.SearchScreen as SearchScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.MovieView
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.SeriesView
import com.renbetia.feature.main.impl.presentation.mobile.person.PersonScreen as PersonScreenContent
import com.renbetia.feature.player.impl.presentation.mobile.PlayerScreen as PlayerScreenContent

/**
 * currentUser, isUserLoadFailed, diagnosticsCode, onThemeChanged, onRetry and
 * onNavigateToBottomScreen are passed only to the nested home graph, and isVpnActive only to the
 * player. The rest are fanned out to several destinations.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthNavGraph(
    navController: NavHostController,
    paddingValues: PaddingValues,
    isVpnActive: Boolean,
    currentUser: CurrentUser?,
    isUserLoadFailed: Boolean,
    diagnosticsCode: String,
    onThemeChanged: () -> Unit,
    onLogout: () -> Unit,
    onRetry: () -> Unit,
    onPlaySeries: (String) -> Unit,
    onNavigate: (Any) -> Unit,
    onNavigateToBottomScreen: (Any) -> Unit,
    onBackToHome: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // These are requested here, outside any composable<T> block, so they belong to the
    // ViewModelStoreOwner around this function and not to a back stack entry. Leaving and
    // reopening Favorites therefore reuses the same ViewModel and its state instead of building a
    // new one.
    val favoritesViewModel = hiltViewModel<FavoritesScreenViewModel>()
    val notificationViewModel = hiltViewModel<NotificationScreenViewModel>()
    val searchViewModel = hiltViewModel<SearchScreenViewModel>()
    // Each State is read through .value inside its destination's lambda, so a new value only
    // recomposes the screen that shows it. Collection runs only while the lifecycle is at least
    // STARTED.
    val favoritesState = favoritesViewModel.uiState.collectAsStateWithLifecycle()
    val notificationState = notificationViewModel.uiState.collectAsStateWithLifecycle()
    val searchState = searchViewModel.uiState.collectAsStateWithLifecycle()
    // Tab selected on the catalog and favorites screens, kept across recreation.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }

    // startDestination names the nested graph route, not a screen, so a fresh launch shows that
    // graph's own start, LastWatchedScreen.
    NavHost(
        navController = navController,
        startDestination = HomeScreen,
        builder = {
                navigation<HomeScreen>(startDestination = LastWatchedScreen) {
                    // The arguments are passed by position, so their order must match
                    // homeScreenNavGraph's parameter list. Several are lambdas of the same type,
                    // such as onLogout, onThemeChanged and onRetry, so a swap among them would
                    // still compile.
                    homeScreenNavGraph(
                        currentUser,
                        isUserLoadFailed,
                        diagnosticsCode,
                        paddingValues,
                        onNavigateBack,
                        onLogout,
                        onThemeChanged,
                        onRetry,
                        onNavigate,
                        onNavigateToBottomScreen,
                    )
                }

                composable<CatalogScreen> {
                    // Both tab screens write the same selectedTab. For example, choosing index 2
                    // here and then opening Favorites shows Favorites with index 2 selected.
                    CatalogScreenContent(
                        paddingValues,
                        onNavigate,
                        selectedTab.intValue,
                        { selectedTab.intValue = it },
                        onBackToHome,
                    )
                }

                composable<FavoritesScreen> {
                    // State goes down as favoritesState.value, and user actions come back through
                    // setEvent. The effect stream is handed over as is, so the screen is the one
                    // that collects it.
                    FavoritesScreenContent(
                        paddingValues,
                        favoritesState.value,
                        selectedTab.intValue,
                        favoritesViewModel::setEvent,
                        { selectedTab.intValue = it },
                        onNavigate,
                        onBackToHome,
                        onLogout,
                        favoritesViewModel.effect,
                    )
                }

                composable<NotificationsScreen> {
                    // The click lambda does nothing if summary, notificationData or seriesAlphaId
                    // is null. A notification without a series id is a tap that opens nothing.
                    NotificationScreen(
                        paddingValues,
                        notificationState.value,
                        notificationViewModel::setEvent,
                        // A notification about a series opens its page.
                        { it.summary?.notificationData?.seriesAlphaId?.let { id -> onNavigate(SeriesViewScreen(id)) } },
                        onBackToHome,
                    )
                }

                composable<SearchScreen> {
                    // The arguments come in a different order than the other screens use: the
                    // navigation callbacks first, then the state and setEvent.
                    SearchScreenContent(
                        paddingValues,
                        onNavigate,
                        onBackToHome,
                        searchState.value,
                        searchViewModel::setEvent,
                    )
                }

                composable<MovieViewScreen> {
                    // The movie and series views take onNavigateBack and onNavigate in different
                    // positions. Their differing types keep a swap from compiling.
                    MovieView(
                        paddingValues,
                        onNavigate,
                        onNavigateBack,
                        onLogout,
                    )
                }

                composable<SeriesViewScreen> {
                    // Like the movie view, this gets onLogout, while the category and collection
                    // screens below do not.
                    SeriesView(
                        paddingValues,
                        onNavigateBack,
                        onNavigate,
                        onLogout,
                    )
                }

                composable<MovieCategoryScreen> {
                    // The category screens get only padding and the two navigation callbacks, and
                    // no logout callback.
                    MovieCategoryScreenContent(
                        paddingValues,
                        onNavigateBack,
                        onNavigate,
                    )
                }

                composable<SeriesCategoryScreen> {
                    // This takes the same arguments in the same order as the movie category
                    // screen.
                    SeriesCategoryScreenContent(
                        paddingValues,
                        onNavigateBack,
                        onNavigate,
                    )
                }

                composable<CollectionsListScreen> { entry ->
                    val route: CollectionsListScreen = entry.toRoute()
                    // toRoute decodes the typed route object from the back stack entry, and
                    // route.title is its only field read here. This is the one destination in this
                    // function that reads its own route arguments. All the others get none from
                    // here.
                    CollectionsListScreenContent(
                        paddingValues,
                        onNavigateBack,
                        onNavigate,
                        route.title,
                    )
                }

                composable<CollectionDetailScreen> {
                    // The route's arguments, if any, are not read here, so the screen gets only
                    // padding and the back and navigate callbacks.
                    CollectionDetailScreenContent(
                        paddingValues,
                        onNavigateBack,
                        onNavigate,
                    )
                }

                composable<PersonScreen> {
                    // As in the movie and series views, the person screen gets onLogout alongside
                    // the back and navigate callbacks.
                    PersonScreenContent(
                        paddingValues,
                        onNavigateBack,
                        onNavigate,
                        onLogout,
                    )
                }

                composable<PlayerScreen> {
                    // The player is the only destination drawn without paddingValues and the only
                    // one given isVpnActive.
                    PlayerScreenContent(
                        onNavigateBack,
                        onLogout,
                        isVpnActive,
                    )
                }
        },
    )

}
