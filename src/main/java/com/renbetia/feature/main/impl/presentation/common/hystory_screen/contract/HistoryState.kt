/*
 * Holds the history screen's UIState: items, paging and loading flags, pending removals and load
 * error.
 */
package com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.main.impl.domain.model.HistoryItem

/**
 * itemsToRemove is a Set, so an id marked twice is stored once; loadError admits only
 * DataError.Network.
 */
data class HistoryState(
    val historyItems: List<HistoryItem>,
    val hasMoreData: Boolean,
    val isLoading: Boolean,
    val isLoadingNextPage: Boolean,
    val currentPage: Int,
    val itemsToRemove: Set<Long>,
    val loadError: DataError.Network?

): UIState
