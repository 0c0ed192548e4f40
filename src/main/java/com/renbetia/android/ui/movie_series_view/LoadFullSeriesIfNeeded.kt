/*
 * Requests the full series from the view model whenever seriesId is non-null; both branches make
 * the same call, so an already loaded series changes nothing, and a null id requests nothing.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.runtime.MutableState

internal fun loadFullSeriesIfNeeded(
    seriesId: Int?,
    seriesState: MutableState<SeriesViewModel.SeriesState>,
    seriesViewModel: SeriesViewModel,
) {
    if (seriesId != null && seriesState.value.series == null) {
        seriesViewModel.getFullSeries(seriesId)
    } else if (seriesId != null && seriesState.value.series != null) {
        seriesViewModel.getFullSeries(seriesId)
    }
}
