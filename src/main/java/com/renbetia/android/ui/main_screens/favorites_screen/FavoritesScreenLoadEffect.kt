/*
 * Loads all content only while watched movies are null; an empty list counts as loaded and skips
 * reloading.
 */
package com.renbetia.android.ui.main_screens.favorites_screen

import androidx.compose.runtime.MutableState

fun loadAllContentIfNotCollected(allScreensStateCollected: MutableState<FavoritesScreenViewModel.FavoritesScreenState>, model: FavoritesScreenViewModel) {
    if (allScreensStateCollected.value.movieCardsWatched == null) {
        model.getAllContent()
    }
}
