/*
 * Registers fifteen navigation destinations, binding each route string to a composable built from
 * one of several lambda classes, whose trailing integer picks the screen that class draws. invoke
 * copies the constructor's callbacks, view model, padding and dirty flags into locals, wraps each
 * lambda with composableLambdaInstance and adds it through composable, one entry per route.
 * Callbacks are shared across routes; for example, navigateToMovieByAlphaId feeds the home,
 * favorites, search, history, movie view and film category destinations.
 */
package com.renbetia.android.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.renbetia.android.model.CurrentUser
import com.renbetia.android.ui.main_screens.MainScreensViewModel

/**
 * Content type expected by NavGraphBuilder.composable; each composableLambdaInstance result is
 * cast to it before registration.
 */
private typealias RouteContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/**
 * Holds everything the destinations need; dirty carries the caller's Compose change bits and is
 * passed unchanged to every screen lambda.
 */
class AuthNavHostBuilder(
    private val paddingValues: PaddingValues,
    private val navigateToMovieByAlphaId: (String) -> Unit,
    private val navigateToSeriesById: (Int) -> Unit,
    private val navigateToCatalogAllSeries: () -> Unit,
    private val navigateToCatalogAllMovies: () -> Unit,
    private val mainScreensViewModel: MainScreensViewModel,
    private val dirty: Int,
    private val user: CurrentUser,
    private val onThemeChanged: () -> Unit,
    private val onLogoutButtonPushed: () -> Unit,
    private val checkLoggedUser: () -> Unit,
    private val navigateToDevicesScreen: () -> Unit,
    private val navigateUp: () -> Unit,
    private val navigateToQrScanScreen: () -> Unit,
    private val navigateToSeriesCategoryScreen: (String) -> Unit,
    private val navigateToMoviesCategoryScreen: (String) -> Unit,
    private val navigateToSeriesCategoryByType: (Int, Int) -> Unit,
    private val navigateToMovieCategoriesByGenresId: (Int, String) -> Unit,
    private val navigateToSeriesPlayer: (Int, String, Int, Int, Int) -> Unit,
    private val navigateToMoviePlayer: (Int, Int, String?, Int, String) -> Unit,
    private val isVPN: Boolean
) : (NavGraphBuilder) -> Unit {

    /**
     * Receives the graph builder and adds one destination per route in the order shown; it keeps
     * no state between calls.
     */
    override fun invoke(navHostController: NavGraphBuilder) {
        // Each property is copied into a local once before being captured by the lambda
        // constructors.
        val mainScreensViewModel = mainScreensViewModel
        val paddingValues = paddingValues
        val navigateToMovieByAlphaId = navigateToMovieByAlphaId
        val navigateToSeriesById = navigateToSeriesById
        val navigateToCatalogAllSeries = navigateToCatalogAllSeries
        val navigateToCatalogAllMovies = navigateToCatalogAllMovies
        val dirty = dirty
        // Variant 0 backs home_screen, receiving both detail navigators and both catalog-list
        // callbacks.
        val lambda = MainScreenLambda(
            paddingValues, navigateToMovieByAlphaId, navigateToSeriesById,
            navigateToCatalogAllSeries, navigateToCatalogAllMovies, mainScreensViewModel, dirty, 0
        )
        // Each call here uses a different fixed key, and true requests a tracked lambda.
        val composable = composableLambdaInstance(1074765810, true, lambda) as RouteContent
        // Navigation code must use this exact route string to reach the destination.
        navHostController.composable("home_screen", content = composable)

        val user = user
        val onThemeChanged = onThemeChanged
        val onLogoutButtonPushed = onLogoutButtonPushed
        val checkLoggedUser = checkLoggedUser
        val navigateToDevicesScreen = navigateToDevicesScreen
        val dirty2 = dirty
        // This seven-argument constructor takes no variant number and feeds profile_screen with
        // the user and the theme, logout, login-check and devices callbacks.
        val lambda2 = MainScreenLambda(
            paddingValues,
            user,
            onThemeChanged,
            onLogoutButtonPushed,
            checkLoggedUser,
            navigateToDevicesScreen,
            dirty2
        )
        val composable2 = composableLambdaInstance(-799645349, true, lambda2) as RouteContent
        navHostController.composable(
            "profile_screen",
            content = composable2
        )

        val navigateUp = navigateUp
        val navigateToQrScanScreen = navigateToQrScanScreen
        val dirty3 = dirty
        // Variant 0 backs devices_screen, with back navigation and a link to the QR scan route.
        val lambda3 = DeviceScreenLambda(paddingValues, navigateUp, navigateToQrScanScreen, dirty3, 0)
        val composable3 = composableLambdaInstance(371563322, true, lambda3) as RouteContent
        navHostController.composable(
            "devices_screen",
            content = composable3
        )

        val navigateToSeriesCategoryScreen = navigateToSeriesCategoryScreen
        val navigateToMoviesCategoryScreen = navigateToMoviesCategoryScreen
        // Variant 0 backs catalog_screen with the series and movie category navigators.
        val lambda4 = CatalogScreenLambda(
            paddingValues,
            navigateToSeriesCategoryScreen,
            navigateToMoviesCategoryScreen,
            dirty3,
            0
        )
        val composable4 = composableLambdaInstance(1542771993, true, lambda4) as RouteContent
        navHostController.composable(
            "catalog_screen",
            content = composable4
        )

        val mainScreensViewModel2 = mainScreensViewModel
        val navigateToSeriesCategoryByType = navigateToSeriesCategoryByType
        val navigateToMovieCategoriesByGenresId = navigateToMovieCategoriesByGenresId
        val dirty4 = dirty
        // Variant 2 reuses the home arguments but swaps the catalog shortcuts for the by-type and
        // by-genre category navigators, for favorites_screen.
        val lambda5 = MainScreenLambda(
            paddingValues, navigateToMovieByAlphaId, navigateToSeriesById,
            navigateToSeriesCategoryByType, navigateToMovieCategoriesByGenresId, mainScreensViewModel2, dirty4, 2
        )
        val composable5 = composableLambdaInstance(-1580986632, true, lambda5) as RouteContent
        navHostController.composable(
            "favorites_screen",
            content = composable5
        )

        val mainScreensViewModel3 = mainScreensViewModel
        val navigateToSeriesById2 = navigateToSeriesById
        // This four-argument constructor passes the view model first and only the series
        // navigator, for notifications_screen.
        val lambda6 = DeviceScreenLambda(
            mainScreensViewModel3,
            paddingValues,
            navigateToSeriesById2,
            dirty3
        )
        val composable6 = composableLambdaInstance(-409777961, true, lambda6) as RouteContent
        navHostController.composable(
            "notifications_screen",
            content = composable6
        )

        // Variant 1 gets the movie and series detail navigators for search_screen.
        val lambda7 = CatalogScreenLambda(
            paddingValues,
            navigateToMovieByAlphaId,
            navigateToSeriesById2,
            dirty3,
            1
        )
        val composable7 = composableLambdaInstance(761430710, true, lambda7) as RouteContent
        navHostController.composable(
            "search_screen",
            content = composable7
        )

        val navigateUp2 = navigateUp
        val paddingValues2 = paddingValues
        // classId 0 selects the QR scan branch, which remembers a wrapper around navigateUp.
        val lambda8 = AuthComposableSlot(paddingValues2, navigateUp2, dirty3, 0)
        val composable8 = composableLambdaInstance(1932639381, true, lambda8) as RouteContent
        navHostController.composable(
            "qr_scan_screen",
            content = composable8
        )

        val navigateToSeriesPlayer = navigateToSeriesPlayer
        val navigateToMovieByAlphaId3 = navigateToMovieByAlphaId
        // Variant 2 backs history_screen with the series player and movie detail navigators.
        val lambda9 = DeviceScreenLambda(
            paddingValues2,
            navigateToSeriesPlayer,
            navigateToMovieByAlphaId3,
            dirty3,
            2
        )
        val composable9 = composableLambdaInstance(-1191119244, true, lambda9) as RouteContent
        navHostController.composable(
            "history_screen",
            content = composable9
        )

        val paddingValues3 = paddingValues
        val navigateToMoviePlayer = navigateToMoviePlayer
        val navigateToMovieByAlphaId4 = navigateToMovieByAlphaId
        val navigateToMovieCategoriesByGenresId2 = navigateToMovieCategoriesByGenresId
        val navigateUp3 = navigateUp
        val dirty5 = dirty
        // The six-argument form with the movie player, movie detail, genre category and back
        // callbacks serves movie_view.
        val lambda10 = ItemScreenLambda(
            paddingValues3, navigateToMoviePlayer, navigateToMovieByAlphaId4,
            navigateToMovieCategoriesByGenresId2, navigateUp3, dirty5
        )
        val composable10 = composableLambdaInstance(-19910573, true, lambda10) as RouteContent
        // {movieId} becomes a path argument of the back stack entry, so this route must be
        // navigated to with that segment filled in.
        navHostController.composable(
            "movie_view/{movieId}",
            content = composable10
        )

        val paddingValues4 = paddingValues
        val navigateUp4 = navigateUp
        val navigateToSeriesCategoryScreen2 = navigateToSeriesCategoryScreen
        val navigateToSeriesCategoryByType2 = navigateToSeriesCategoryByType
        val navigateToSeriesPlayer2 = navigateToSeriesPlayer
        val dirty6 = dirty
        // Takes the same six positions as the movie form but with the back, series category,
        // by-type category and series player callbacks, for series_view.
        val lambda11 = ItemScreenLambda(
            paddingValues4,
            navigateUp4,
            navigateToSeriesCategoryScreen2,
            navigateToSeriesCategoryByType2,
            navigateToSeriesPlayer2,
            dirty6
        )
        val composable11 = composableLambdaInstance(917325637, true, lambda11) as RouteContent
        navHostController.composable(
            "series_view/{seriesId}",
            content = composable11
        )

        val paddingValues5 = paddingValues
        val navigateUp5 = navigateUp
        val navigateToMovieByAlphaId5 = navigateToMovieByAlphaId
        val dirty7 = dirty
        // Variant 0 backs film_category_screen and opens movies by alpha id.
        val lambda12 = CategoryScreenLambda(paddingValues5, navigateUp5, navigateToMovieByAlphaId5, dirty7, 0)
        val composable12 = composableLambdaInstance(2088534308, true, lambda12) as RouteContent
        navHostController.composable(
            "film_category_screen/{category}/{genresId}",
            content = composable12
        )

        val paddingValues6 = paddingValues
        val navigateUp6 = navigateUp
        val navigateToSeriesById3 = navigateToSeriesById
        val dirty8 = dirty
        // Variant 1 backs series_category_screen and opens series by numeric id.
        val lambda13 = CategoryScreenLambda(paddingValues6, navigateUp6, navigateToSeriesById3, dirty8, 1)
        val composable13 = composableLambdaInstance(-1035224317, true, lambda13) as RouteContent
        navHostController.composable(
            "series_category_screen/{category}/{name}",
            content = composable13
        )

        val isVPN = isVPN
        val navigateUp7 = navigateUp
        val dirty9 = dirty
        // Variant 0 serves the movie player route and receives only back navigation and isVPN.
        val lambda14 = PlayerScreenLambda(navigateUp7, isVPN, dirty9, 0)
        val composable14 = composableLambdaInstance(135984354, true, lambda14) as RouteContent
        navHostController.composable(
            "player/{hls}/{title}/{position}/{movieAlphaId}/{movieId}",
            content = composable14
        )

        val isVPN2 = isVPN
        val dirty10 = dirty
        // Variant 1 reuses navigateUp7 and serves the series player route with its own five path
        // arguments.
        val lambda15 = PlayerScreenLambda(navigateUp7, isVPN2, dirty10, 1)
        val composable15 = composableLambdaInstance(1307193025, true, lambda15) as RouteContent
        navHostController.composable(
            "series_player/{seasonId}/{seriesTitle}/{episodeChosenIndex}/{rgChosen}/{seasonNumber}",
            content = composable15
        )
    }
}
