/*
 * One-off events of the movie screen: Logout, equal by type, and opening the offline player on the
 * carried screen.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract

import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.util.mvi.UIEffect

sealed interface MovieUiEffect : UIEffect {
    data object Logout : MovieUiEffect
    data class NavigateToOfflinePlayer(val playerScreen: PlayerScreen) : MovieUiEffect
}
