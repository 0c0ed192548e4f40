/*
 * One-off events the favorites screen emits: two stateless objects equal by type, and two abstract
 * navigation effects that only subclasses can carry.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract

import com.renbetia.core.presentation.common.util.mvi.UIEffect

sealed interface FavoritesEffect : UIEffect {
    data object Logout : FavoritesEffect

    data object OnBackPressed : FavoritesEffect

    abstract class NavigateToMovieView : FavoritesEffect

    abstract class NavigateToSeriesView : FavoritesEffect
}
