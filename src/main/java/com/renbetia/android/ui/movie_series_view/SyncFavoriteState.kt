/*
 * Copies the state's isFavorite into the flag, treating null as false.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.runtime.MutableState

internal fun syncFavoriteState(
    isFavorite: MutableState<Boolean>,
    seriesState: MutableState<SeriesViewModel.SeriesState>,
) {
    isFavorite.value = seriesState.value.isFavorite == true
}
