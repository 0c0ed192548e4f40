/*
 * Drives the watch-history screen as an MVI BaseViewModel. It loads history page by page from the
 * repository into HistoryState, handles refresh and paging actions, and turns navigation actions
 * into effects. It also deletes items the user has marked. Each step reads currentState afresh
 * before calling setState, so a later copy keeps the changes made by earlier ones. An UNAUTHORIZED
 * network error always produces a Logout effect instead of an error display.
 */
package com.renbetia.feature.main.impl.presentation.common.hystory_screen

import androidx.lifecycle.viewModelScope

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.HistoryItem
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryAction
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryEffect
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryScreenViewModel @Inject constructor(
    private val sakhCastRepository: SakhCastRepository
) : BaseViewModel<HistoryState, UIAction, HistoryEffect>(
    HistoryState(emptyList(), true, false, false, 0, emptySet(), null)
) {

    /**
     * Loads the first page as soon as the ViewModel is created, and only if the initial state is
     * not loading and still reports more data.
     */
    init {
        if (!currentState.isLoading && currentState.hasMoreData) {
            viewModelScope.launch {
                setState(currentState.copy(isLoading = true))
                // currentPage is the index of the next page to fetch; it advances only when a page
                // returns items.
                val result = sakhCastRepository.getHistory(currentState.currentPage)

                when (result) {
                    is MyResult.Success -> {
                        // An empty page marks the end of the history, so hasMoreData turns false
                        // and later LoadNextPage actions do nothing.
                        if (result.data.items.isEmpty()) {
                            setState(currentState.copy(hasMoreData = false))
                        } else {
                            addLoadedHistoryList(result.data.items)
                        }

                        // Runs after both branches, ending the initial loading state and clearing
                        // any earlier error.
                        setState(
                            currentState.copy(
                                isLoading = false,
                                loadError = null
                            )
                        )
                    }

                    is MyResult.Error -> {
                        setState(currentState.copy(isLoading = false))
                        onLoadError(result.error)
                    }
                }
            }
        }
    }

    /**
     * Appends in arrival order and advances the page: with 20 items already loaded and currentPage
     * 1, a page of 20 gives 40 items and currentPage 2.
     */
    private fun addLoadedHistoryList(historyList: List<HistoryItem>) {
        val newHistoryList = currentState.historyItems + historyList
        val nextPage = currentState.currentPage + 1

        setState(currentState.copy(historyItems = newHistoryList, currentPage = nextPage))
    }

    override fun handleUIAction(action: UIAction) {
        // Any UIAction that is not a HistoryAction makes this cast throw ClassCastException.
        when (val historyAction = action as HistoryAction) {
            HistoryAction.LoadNextPage -> {
                // The guard stops a second request while the first load, a refresh or another page
                // load is running, so the same page is not fetched twice.
                if (!currentState.isLoading && currentState.hasMoreData && !currentState.isLoadingNextPage) {

                    viewModelScope.launch {
                        setState(currentState.copy(isLoadingNextPage = true))
                        val result = sakhCastRepository.getHistory(currentState.currentPage)

                        when (result) {
                            is MyResult.Success -> {
                                if (result.data.items.isEmpty()) {
                                    setState(currentState.copy(hasMoreData = false))
                                } else {
                                    addLoadedHistoryList(result.data.items)
                                }
                            }

                            is MyResult.Error -> {
                                // hasMoreData and currentPage stay unchanged on error, so the next
                                // LoadNextPage retries the same page.
                                onLoadError(result.error)
                            }
                        }

                        // Cleared after both success and error, which re-enables LoadNextPage.
                        setState(currentState.copy(isLoadingNextPage = false))
                    }
                }
            }

            HistoryAction.RefreshHistory -> {
                if (!currentState.isLoading && !currentState.isLoadingNextPage) {
                    viewModelScope.launch {
                        setState(currentState.copy(isLoading = true))
                        // A refresh always asks for page 0, whatever page was reached before.
                        val result = sakhCastRepository.getHistory(0)

                        when (result) {
                            is MyResult.Success -> {
                                val items = result.data.items
                                // Replaces the list instead of appending and drops pending marks.
                                // A first page with items sets currentPage to 1, so the next
                                // LoadNextPage fetches page 1; an empty page sets 0 and stops
                                // paging.
                                setState(
                                    currentState.copy(
                                        historyItems = items,
                                        hasMoreData = items.isNotEmpty(),
                                        isLoading = false,
                                        currentPage = if (items.isNotEmpty()) 1 else 0,
                                        itemsToRemove = emptySet(),
                                        loadError = null
                                    )
                                )
                            }

                            is MyResult.Error -> {
                                setState(currentState.copy(isLoading = false))
                                onLoadError(result.error)
                            }
                        }
                    }
                }
            }
            is HistoryAction.NavigateToMovieView -> {
                setEffect(HistoryEffect.NavigateToMovieView(historyAction.movieView))
            }
            is HistoryAction.NavigateToPlayer -> {
                setEffect(HistoryEffect.NavigateToPlayer(historyAction.playerScreen, historyAction.seriesAlphaId))
            }
            is HistoryAction.ShowError -> SnackbarEvent.sendEvent(UiText.DynamicString("Ошибка"))
            is HistoryAction.MarkItemForRemoval -> {
                // itemsToRemove is a set, so marking the same id twice keeps a single entry.
                val newItemsToRemove = currentState.itemsToRemove + historyAction.itemId
                setState(
                    currentState.copy(
                        itemsToRemove = newItemsToRemove
                    )
                )
            }

            HistoryAction.DeleteMarkedItems -> {
                viewModelScope.launch {
                    // Ids are removed one at a time; a failed removal does not stop the others.
                    val idsToRemove = currentState.itemsToRemove
                    // The calls run one after another; each UNAUTHORIZED failure sends its own
                    // Logout effect, and other failures each queue a snackbar.
                    idsToRemove.forEach { id ->
                        val result = sakhCastRepository.removeHistoryItem(id)
                        if (result is MyResult.Error) {
                            if (result.error.kind == DataError.Network.Kind.UNAUTHORIZED) {
                                setEffect(HistoryEffect.Logout)
                            } else {
                                SnackbarEvent.snackBarChannel.trySend(result.error.asSnackbarMessage())
                            }
                        }
                    }
                    // Marked items leave the list whether or not their removal succeeded.
                    setState(
                        currentState.copy(
                            historyItems = currentState.historyItems.filter { it.id !in idsToRemove },
                            itemsToRemove = currentState.itemsToRemove - idsToRemove
                        )
                    )
                }
            }
        }
    }

    /**
     * With items already on screen, a load error becomes a snackbar and loadError stays null; with
     * an empty list, the error is stored in loadError for the screen to show instead.
     */
    private fun onLoadError(kind: DataError.Network) {
        if (kind.kind == DataError.Network.Kind.UNAUTHORIZED) {
            setEffect(HistoryEffect.Logout)
            // Returns before loadError is touched, so an unauthorized error never reaches the
            // error display.
            return
        }
        if(currentState.historyItems.isNotEmpty()){
            setState(currentState.copy(loadError = null))
            SnackbarEvent.snackBarChannel.trySend(kind.asSnackbarMessage())
        } else {
            setState(currentState.copy(loadError = kind))
        }
    }
}
