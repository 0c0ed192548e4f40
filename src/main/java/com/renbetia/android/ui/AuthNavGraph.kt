/*
 * Builds the navigation graph for a signed-in user, with home, profile and favorites destinations,
 * starting at home. Home and favorites share one MainScreensViewModel taken from the caller's
 * scope, so both read state held outside any single destination. The profile destination gets its
 * own ProfileScreenViewModel. Typed route builders on Auth turn ids and category arguments into
 * route strings before navigating. Theme, settings, support and user data come in from the caller
 * and pass straight through to the profile screen.
 */
package com.renbetia.android.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.renbetia.android.model.CurrentUser
import com.renbetia.android.ui.main_screens.MainScreensViewModel
import com.renbetia.android.ui.main_screens.favorites_screen.FavoritesScreen
import com.renbetia.android.ui.main_screens.home_screen.HomeScreen
import com.renbetia.android.ui.secondary_screens.profile_screen.ProfileScreen
import com.renbetia.android.ui.secondary_screens.profile_screen.ProfileScreenViewModel

@Composable
fun AuthNavGraph(
    navHostController: NavHostController,
    paddingValues: PaddingValues,
    isDarkTheme: Boolean,
    user: CurrentUser,
    onThemeChanged: () -> Unit,
    onSettingsClick: () -> Unit,
    onSupportClick: () -> Unit,
    setHasNotifications: (Boolean) -> Unit,
    viewModel: MainScreensViewModel = hiltViewModel()
){

    // Clears the back stack and opens the registration screen
    val navigateToLogin = {
        navHostController.navigate(Auth.RegistrationScreen.route) {
            // Popping up to the graph's start destination with inclusive set removes that
            // destination too, so the registration entry is left alone on the stack and back does
            // not return to the signed-in screens.
            popUpTo(navHostController.graph.findStartDestination().id) {
                inclusive = true
            }
            // Single-top keeps a repeated logout from stacking a second registration entry when
            // one is already on top.
            launchSingleTop = true
        }
    }

    val navigateTo = { route: String ->
        navHostController.navigate(route)
    }

    // Keyed on navigateTo, remember keeps the same lambda across recompositions while navigateTo
    // is unchanged, so screens are not handed a new callback each time.
    val navigateToMovieByAlphaId = remember(navigateTo){
        { alphaId: String ->
            navigateTo(Auth.MovieByAlphaIdScreen.routeWithArgs(alphaId))
        }
    }

    val navigateToSeriesById = remember(navigateTo){
        { seriesId: Int ->
            navigateTo(Auth.SeriesByIdScreen.routeWithArgs(seriesId))
        }
    }

    val navigateToCatalogAllSeries = remember(navigateTo){
        {
            navigateTo(Auth.CatalogAllSeriesScreen.route)
        }
    }

    val navigateToCatalogAllMovies = remember(navigateTo){
        {
            navigateTo(Auth.CatalogAllMoviesScreen.route)
        }
    }

    val navigateToMovieCategoryByType = remember(navigateTo){
        { type: String, title: String ->
            navigateTo(Auth.MovieCategoryScreen.routeWithArgs(type, title))
        }
    }

    val navigateToSeriesCategoryByType = remember(navigateTo){
        { type: String, title: String ->
            navigateTo(Auth.SeriesCategoryScreen.routeWithArgs(type, title))
        }
    }

    NavHost(
        navController = navHostController,
        startDestination = Auth.HomeScreen.route
    ) {

        // Home renders from viewModel.homeScreenState and calls loadDataToHomeScreen itself; the
        // arguments are positional, so their order must match HomeScreen's parameters.
        composable(Auth.HomeScreen.route) {
            HomeScreen(
                paddingValues,
                navigateToMovieByAlphaId,
                navigateToSeriesById,
                navigateToCatalogAllSeries,
                navigateToCatalogAllMovies,
                viewModel.homeScreenState,
                viewModel::loadDataToHomeScreen
            )
        }

        composable(Auth.ProfileScreen.route) {
            // Obtained inside the destination, this view model is scoped to the profile back stack
            // entry.
            val themeViewModel: ProfileScreenViewModel = hiltViewModel()
            // Collection pauses while the lifecycle is below started, so the version list and
            // theme stop updating in the background.
            val appVersions by themeViewModel.appVersionsList.collectAsStateWithLifecycle()
            val currentTheme by themeViewModel.currentTheme.collectAsStateWithLifecycle()

            val onLogout = remember(navigateToLogin) { { navigateToLogin() } }
            ProfileScreen(
                paddingValues,
                user,
                currentTheme,
                onThemeChanged,
                themeViewModel::setThemeMode,
                appVersions,
                themeViewModel::getVersionsList,
                onSettingsClick,
                themeViewModel::downloadApk,
                onSupportClick,
                onLogout
            )
        }

        composable(Auth.FavoritesScreen.route) {
            // Both category callbacks take (String, String), so swapping the series and movie
            // positions would still compile.
            FavoritesScreen(
                paddingValues,
                navigateToMovieByAlphaId,
                navigateToSeriesById,
                navigateToSeriesCategoryByType,
                navigateToMovieCategoryByType,
                viewModel.favoritesScreenState,
                viewModel::loadDataToFavoritesScreen
            )
        }
    }
}
