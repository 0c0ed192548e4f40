/*
 * Loads history from the repository page by page, appending each page to historyItems, and deletes
 * a marked set of ids in one batch. loadNextPage returns early while isLoading is true.
 * currentPage advances only when a page comes back with a non-null item list, so a failed or null
 * fetch asks for the same page next time.
 */
package com.renbetia.android.ui.main_screens.history_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renbetia.android.data.repository.SakhCastRepository
import com.renbetia.android.model.HistoryItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HistoryScreenViewModel(
    val sakhCastRepository: SakhCastRepository
): ViewModel() {
    /**
     * Zero-based index of the next page to request.
     */
    private var currentPage = 0 // HistoryItem loading page indicator

    private val _historyItems = MutableStateFlow<List<HistoryItem>>(listOf())
    val historyItems = _historyItems.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    // To mark items for deletion
    private val _itemsToRemove = MutableStateFlow<Set<Long>>(setOf())
    val itemsToRemove = _itemsToRemove.asStateFlow()

    init {
        loadNextPage()
    }

    fun loadNextPage() {
        if (_isLoading.value) return

        viewModelScope.launch {
            _isLoading.value = true
            try {
                val history = sakhCastRepository.getHistoryItems(pageNumber = currentPage)
                history?.items?.let {
                    // Appends rather than replaces; for example, 20 loaded items plus a page of 20
                    // gives 40.
                    _historyItems.value = _historyItems.value + it
                    currentPage++
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Cleared in finally so that an exception cannot leave loading stuck at true.
                _isLoading.value = false
            }
        }
    }

    // Function to delete marked items at once
    fun deleteMarkedItems() {
        viewModelScope.launch {
            _itemsToRemove.value.forEach { id ->
                sakhCastRepository.removeHistoryItem(id = id)
            }
            // Runs only after every repository removal returns; a thrown removal ends the
            // coroutine before the local list is filtered or the marks are cleared.
            _historyItems.update { list ->
                val filtered = list.filter { it.id !in _itemsToRemove.value }
                filtered
            }
            _itemsToRemove.value = setOf()
        }
    }
}
