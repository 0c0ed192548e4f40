/*
 * Declares the UIEffect events the history screen emits; the two navigation cases carry the same
 * payloads as the matching HistoryAction cases.
 */
package com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract

import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.util.mvi.UIEffect

sealed interface HistoryEffect: UIEffect {
    data class NavigateToMovieView(val movieView: MovieViewScreen) : HistoryEffect
    /**
     * Logout has no matching HistoryAction case.
     */
    data object Logout : HistoryEffect
    data class NavigateToPlayer(val playerScreen: PlayerScreen, val seriesAlphaId: String?) : HistoryEffect
}
