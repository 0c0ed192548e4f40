/*
 * When a refresh is flagged, reloads the full series if an id is given, then suspends two seconds
 * before clearing the flag, which is cleared even with a null id.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal suspend fun refreshSeriesIfRequested(
    seriesId: Int?,
    refreshing: MutableState<Boolean>,
    seriesViewModel: SeriesViewModel,
) {
    if (refreshing.value) {
        seriesId?.let {
            seriesViewModel.refreshFullSeries(it)
        }
        delay(2000)
        refreshing.value = false
    }
}
