/*
 * A state reducer that puts a new voices map into the voice state and sets the flags that open the
 * notify and voices dialogs. The filtered map is replaced only when filtering is enabled.
 * Otherwise it is copied from the view model's current state, not from the state passed in.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.VoicesState

private class SeriesViewModelUpdateVoices(
    private val model: SeriesViewModel,
    private val voicesMap: LinkedHashMap<*, *>,
    private val filterEnabled: Boolean,
    private val list: List<*>?,
    private val flag: Boolean,
) : (SeriesState) -> SeriesState {
    /**
     * openNotifyDialog is true only when list is non-null and empty. A null list gives false.
     */
    override fun invoke(state: SeriesState): SeriesState {
        return state.copy(
            voices = state.voices.copy(
                voicesMap = castMap(voicesMap),
                filteredVoicesMap = if (filterEnabled) castMap(voicesMap) else (model.currentState as SeriesState).voices.filteredVoicesMap,
                openNotifyDialog = list?.isEmpty() ?: false,
                openVoicesDialog = flag,
            ),
        )
    }

    /**
     * The cast is unchecked, so wrong key or value types in the map only show up later, when
     * entries are read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> castMap(value: LinkedHashMap<*, *>): T = value as T
}
