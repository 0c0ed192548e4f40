/*
 * Favorites cards have a single effect, Logout, which is sent to their host.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites.contract

import com.renbetia.core.presentation.common.util.mvi.UIEffect

sealed interface CardFavoritesEffect : UIEffect {
    data object Logout : CardFavoritesEffect
}
