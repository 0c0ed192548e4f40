/*
 * Composable wrapper that hands its padding, four navigation callbacks, the shared home state
 * flow, the load callback and the view model unchanged to HomeScreen, adding no state or logic of
 * its own.
 */
package com.renbetia.android.ui.main_screens.home_screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow

/**
 * The movie and series callbacks take a Long id; the two catalog callbacks take no arguments.
 */
@Composable
fun HomeScreenContent(
    paddingValues: PaddingValues,
    navigateToMovieByAlphaId: (Long) -> Unit,
    navigateToSeriesById: (Long) -> Unit,
    navigateToCatalogAllSeries: () -> Unit,
    navigateToCatalogAllMovies: () -> Unit,
    allScreensHomeState: StateFlow<HomeScreenViewModel.HomeScreenState>,
    loadDataToHomeScreen: (HomeScreenViewModel.HomeScreenState) -> Unit,
    homeScreenViewModel: HomeScreenViewModel
) {
    // Arguments are passed by name, so a change in HomeScreen's parameter order needs no edit
    // here.
    HomeScreen(
        paddingValues = paddingValues,
        navigateToMovieByAlphaId = navigateToMovieByAlphaId,
        navigateToSeriesById = navigateToSeriesById,
        navigateToCatalogAllSeries = navigateToCatalogAllSeries,
        navigateToCatalogAllMovies = navigateToCatalogAllMovies,
        allScreensHomeState = allScreensHomeState,
        loadDataToHomeScreen = loadDataToHomeScreen,
        homeScreenViewModel = homeScreenViewModel
    )
}
