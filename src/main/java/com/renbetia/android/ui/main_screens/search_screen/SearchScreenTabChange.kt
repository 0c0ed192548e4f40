/*
 * Moves the pager to the tab held in tabIndex, then searches the current text in that tab's list:
 * series for 0, movies for any other index.
 */
package com.renbetia.android.ui.main_screens.search_screen

import androidx.compose.foundation.pager.PagerStateImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import kotlinx.coroutines.CoroutineScope

class SearchScreenTabChange(
    private val pagerState: PagerStateImpl,
    private val searchScreenViewModel: SearchScreenViewModel,
    private val tabIndex: ParcelableSnapshotMutableIntState,
    private val textInput: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scroll the pager to the selected tab, then repeat the current search there
        pagerState.animateScrollToPage(tabIndex.intValue)
        // The search waits until the scroll animation finishes. Unlike the typed-query path, any
        // non-empty text is searched here, even a single character.
        if (textInput.value.isNotEmpty()) {
            if (tabIndex.intValue == 0) {
                searchScreenViewModel.searchSeries(textInput.value)
            } else {
                searchScreenViewModel.searchMovies(textInput.value)
            }
        }
    }
}
