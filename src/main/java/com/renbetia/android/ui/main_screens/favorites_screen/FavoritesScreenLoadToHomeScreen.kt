/*
 * Passes the current favorites state to the home-screen callback only when not loading; while
 * loading, the call does nothing.
 */
package com.renbetia.android.ui.main_screens.favorites_screen

import androidx.compose.runtime.MutableState

fun loadDataToHomeScreenIfNotLoading(
    isLoading: Boolean,
    loadDataToHomeScreen: (FavoritesScreenViewModel.FavoritesScreenState) -> Unit,
    favoritesScreenState: MutableState<FavoritesScreenViewModel.FavoritesScreenState>
) {
    if (!isLoading){
        loadDataToHomeScreen(favoritesScreenState.value)
    }
}
