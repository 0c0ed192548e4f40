/*
 * Holds the home screen's ordered UI blocks together with loading, refresh and network-error
 * state, and derives from the blocks whether anything is worth showing.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockUi

data class HomeState(
    val blocks: List<HomeBlockUi>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val loadError: DataError.Network?,
) : UIState {
    /** true, если на экране есть хоть какой-то осмысленный контент (не только пустые строки). */
    val hasContent: Boolean
        get() = blocks.any {
            // The when must cover every sealed HomeBlockUi subtype, so a new subtype needs its own
            // content rule here; ContinueWatching counts only if lastWatched has movie or serial
            // data.
            when (it) {
                is HomeBlockUi.Collections -> it.items.isNotEmpty()
                is HomeBlockUi.MovieRow -> it.items.isNotEmpty()
                is HomeBlockUi.SeriesRow -> it.items.isNotEmpty()
                is HomeBlockUi.ContinueWatching -> it.lastWatched != null &&
                        (it.lastWatched.movie.data != null || it.lastWatched.serial.data != null)
            }
        }
}
