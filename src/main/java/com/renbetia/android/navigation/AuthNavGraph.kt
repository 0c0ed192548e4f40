package com.renbetia.android.navigation

import androidx.compose.foundation.layout.PaddingValues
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
import com.renbetia.core.presentation.common.designsystem.FavoritesScreen as FavoritesScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.notification_screen.NotificationScreen
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.search.SearchScreen as SearchScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.MovieView
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.SeriesView
import com.renbetia.feature.main.impl.presentation.mobile.person.PersonScreen as PersonScreenContent
import com.renbetia.feature.player.impl.presentation.mobile.PlayerScreen as PlayerScreenContent

/**
 * Builds the NavHost on the given controller. Screens are not handed navController; their
 * navigation goes through the callbacks passed in here.
 */
@Composable
fun AuthNavGraph(
    navController: NavHostController,
    paddingValues: PaddingValues,
    focusAllowed: Boolean,
    currentUser: CurrentUser,
    showHistoryOnHome: Boolean,
    favoritesCollectionId: String,
    onSetStatus: () -> Unit,
    onPlayMovie: () -> Unit,
    onOpenNotifications: () -> Unit,
    onPlaySeries: (String) -> Unit,
    onNavigateToViewScreen: (String) -> Unit,
    onNavigateToPlayer: (String) -> Unit,
    onOpenSearch: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // These view models are created outside NavHost, so they are scoped to the surrounding
    // ViewModelStoreOwner rather than to a destination's back stack entry. Their state outlives
    // leaving and re-entering the favorites, notifications or search screen.
    val favoritesViewModel = hiltViewModel<FavoritesScreenViewModel>()
    val notificationViewModel = hiltViewModel<NotificationScreenViewModel>()
    val searchViewModel = hiltViewModel<SearchScreenViewModel>()
    // Collection pauses while the lifecycle is below STARTED. Each destination reads only its own
    // state's value, so only that destination recomposes on a change.
    val favoritesState = favoritesViewModel.uiState.collectAsStateWithLifecycle()
    val notificationState = notificationViewModel.uiState.collectAsStateWithLifecycle()
    val searchState = searchViewModel.uiState.collectAsStateWithLifecycle()
    // Tab selected on the catalog and favorites screens, kept across recreation.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }

    // HomeScreen is a nested graph whose own start is LastWatchedScreen, so LastWatchedScreen is
    // the first screen shown.
    NavHost(
        navController = navController,
        startDestination = HomeScreen,
        builder = {
                navigation<HomeScreen>(startDestination = LastWatchedScreen) {
                    // Arguments are positional, and four of the callbacks share the type () ->
                    // Unit. Reordering them still compiles but wires the wrong action.
                    homeScreenNavGraph(
                        currentUser,
                        showHistoryOnHome,
                        favoritesCollectionId,
                        paddingValues,
                        onNavigateBack,
                        onPlayMovie,
                        onSetStatus,
                        onOpenNotifications,
                        onNavigateToViewScreen,
                        onNavigateToPlayer,
                    )
                }

                composable<CatalogScreen> {
                    // Catalog and favorites write the same counter, so a tab picked on one becomes
                    // the selected tab on the other.
                    CatalogScreenContent(
                        paddingValues,
                        onNavigateToViewScreen,
                        selectedTab.intValue,
                        { selectedTab.intValue = it },
                        onOpenSearch,
                    )
                }

                composable<FavoritesScreen> {
                    // The effect flow is passed alongside the state so one-off events from the
                    // view model reach the screen without being stored in uiState.
                    FavoritesScreenContent(
                        paddingValues,
                        favoritesState.value,
                        selectedTab.intValue,
                        favoritesViewModel::setEvent,
                        { selectedTab.intValue = it },
                        onNavigateToViewScreen,
                        onOpenSearch,
                        onPlayMovie,
                        favoritesViewModel.effect,
                    )
                }

                composable<NotificationsScreen> {
                    NotificationScreen(
                        paddingValues,
                        notificationState.value,
                        notificationViewModel::setEvent,
                        onNavigateToViewScreen,
                        onOpenSearch,
                    )
                }

                composable<SearchScreen> {
                    SearchScreenContent(
                        paddingValues,
                        onNavigateToViewScreen,
                        onOpenSearch,
                        searchState.value,
                        searchViewModel::setEvent,
                    )
                }

                composable<MovieViewScreen> {
                    // The movie and series views take onNavigateBack and onNavigateToViewScreen in
                    // different positions. Their differing types keep a swap from compiling.
                    MovieView(
                        paddingValues,
                        onNavigateToViewScreen,
                        onNavigateBack,
                        onPlayMovie,
                    )
                }

                composable<SeriesViewScreen> {
                    SeriesView(
                        paddingValues,
                        onNavigateBack,
                        onNavigateToViewScreen,
                        onPlayMovie,
                    )
                }

                composable<MovieCategoryScreen> {
                    MovieCategoryScreenContent(
                        paddingValues,
                        onNavigateBack,
                        onNavigateToViewScreen,
                    )
                }

                composable<SeriesCategoryScreen> {
                    SeriesCategoryScreenContent(
                        paddingValues,
                        onNavigateBack,
                        onNavigateToViewScreen,
                    )
                }

                composable<CollectionsListScreen> { entry ->
                    val route: CollectionsListScreen = entry.toRoute()
                    // The title is decoded from this entry's typed route arguments, so it is
                    // whatever the caller put into CollectionsListScreen when navigating. This is
                    // the only destination here that reads its route.
                    CollectionsListScreenContent(
                        paddingValues,
                        onNavigateBack,
                        onNavigateToViewScreen,
                        route.title,
                    )
                }

                composable<CollectionDetailScreen> {
                    CollectionDetailScreenContent(
                        paddingValues,
                        onNavigateBack,
                        onNavigateToViewScreen,
                    )
                }

                composable<PersonScreen> {
                    PersonScreenContent(
                        paddingValues,
                        onNavigateBack,
                        onNavigateToViewScreen,
                        onPlayMovie,
                    )
                }

                composable<PlayerScreen> {
                    // The player is the only destination drawn without paddingValues and the only
                    // one given focusAllowed.
                    PlayerScreenContent(
                        onNavigateBack,
                        onPlayMovie,
                        focusAllowed,
                    )
                }
        },
    )

}
