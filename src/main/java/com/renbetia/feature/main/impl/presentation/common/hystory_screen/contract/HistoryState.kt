package com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.presentation.common.util.mvi.UIState

/**
 * itemsToRemove is a set, so marking an item twice stores it once.
 */
data class HistoryState(
    val historyItems: List<Any>,
    val hasMoreData: Boolean,
    val isLoading: Boolean,
    val isLoadingNextPage: Boolean,
    val currentPage: Int,
    val itemsToRemove: Set<Any>,
    val loadError: DataError.Network?

): UIState
