/*
 * Sets the shared isDataLoaded flag to true once all four series lists are non-null; it never sets
 * the flag back to false.
 */
package com.renbetia.android.ui.main_screens.favorites_screen

import androidx.compose.runtime.MutableState

import com.renbetia.android.model.SeriesList

// After all data is loaded — show the page content
suspend fun seriesPageLoadedEffect(
    seriesCardWatching: SeriesList?,
    seriesCardWillWatch: SeriesList?,
    seriesCardFinishedWatching: SeriesList?,
    seriesCardWatched: SeriesList?,
    isDataLoaded: MutableState<Boolean>
) {

    // If any list is still null, the flag is left unchanged.
    if (seriesCardWatching != null && seriesCardWillWatch != null &&
        seriesCardFinishedWatching != null && seriesCardWatched != null) {
        isDataLoaded.value = true
    }
}
