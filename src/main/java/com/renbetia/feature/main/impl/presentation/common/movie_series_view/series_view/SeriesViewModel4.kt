/*
 * Extension functions on SeriesViewModel that store the voice selection map in UI state and
 * recompute whether it selects exactly the voices of the series' userFavoriteInSeries.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import kotlinx.coroutines.flow.update

internal fun SeriesViewModel.applySelectedVoices(voicesByName: Map<String, Boolean>) {
    val cur = getCurrentState()
    _uiState.update {
        cur.copy(voicesByName = voicesByName)
    }
}

internal fun SeriesViewModel.updateAllVoicesSelected(selected: Map<String, Boolean>) {
    val selectedVoices = selected.filterValues { it }.keys.toList()
    val series = getCurrentState().series
    val allVoices = series?.userFavoriteInSeries?.voices ?: emptyList()
    // Example: selected {a=true, b=true, c=false} against voices [a, b] gives true; with no series
    // both sides are empty when nothing is selected.
    val allSelected = selectedVoices.size == allVoices.size && selectedVoices.containsAll(allVoices)

    setState { copy(allVoicesSelected = allSelected) }
}
