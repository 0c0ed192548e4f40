/*
 * Runs a delayed search for the current text on the series or movies list, chosen by the tab
 * index, and skips the very first run. The pending job is kept in searchJob so each new run
 * replaces the previous one, and only the last input within a second reaches the view model.
 */
package com.renbetia.android.ui.main_screens.search_screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchScreenQueryEffect(
    private val searchJob: Ref.ObjectRef<Job?>,
    private val isFirstSearch: MutableState<Boolean>,
    private val searchScreenViewModel: SearchScreenViewModel,
    private val textInput: MutableState<String>,
    private val tabIndex: ParcelableSnapshotMutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The initial composition does not trigger a search
        if (isFirstSearch.value) {
            isFirstSearch.value = false
            return
        }
        // Cancelling the pending job stops a search that is still waiting in its delay, so it
        // never calls the view model.
        searchJob.element?.cancel()
        // Debounce: only search after the input has been idle for a second
        searchJob.element = scope.launch {
            delay(1000L)
            // The text and tab are read after the delay, so they hold their values at the end of
            // that second. Text shorter than three characters searches nothing: "ab" is ignored,
            // while "abc" searches.
            if (textInput.value.isNotEmpty()) {
                if (textInput.value.length > 2) {
                    if (tabIndex.intValue == 0) {
                        searchScreenViewModel.searchSeries(textInput.value)
                    } else {
                        searchScreenViewModel.searchMovies(textInput.value)
                    }
                }
            }
        }
    }
}
