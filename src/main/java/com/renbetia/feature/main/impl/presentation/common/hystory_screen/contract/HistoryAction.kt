/*
 * Defines the closed set of UIAction inputs for the history screen: paging, refresh, marking and
 * deleting items, navigation and errors; an exhaustive when must handle each.
 */
package com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract

import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.util.mvi.UIAction

sealed class HistoryAction: UIAction {
    data object LoadNextPage : HistoryAction()
    data object RefreshHistory : HistoryAction()
    /**
     * Carries a Long id, the same type held in HistoryState.itemsToRemove.
     */
    data class MarkItemForRemoval(val itemId: Long) : HistoryAction()
    data object DeleteMarkedItems : HistoryAction()
    data class NavigateToMovieView(val movieView: MovieViewScreen) : HistoryAction()
    data class ShowError(val message: String = "Ошибка") : HistoryAction()
    data class NavigateToPlayer(val playerScreen: PlayerScreen, val seriesAlphaId: String?) : HistoryAction()

}
