/*
 * The actions a favorites card sends: refreshing the series marks, opening the kind menu for a
 * movie or series card, and choosing a kind such as "will" or "watched".
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites.contract

import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoriteTarget

/**
 * Every action a favorites card sends to its handler.
 */
sealed interface CardFavoritesAction : UIAction {
    data object RefreshSeries : CardFavoritesAction

    data class OnMenuOpened(val target: CardFavoriteTarget) : CardFavoritesAction

    data class OnKindSelected(val target: CardFavoriteTarget, val kind: String) : CardFavoritesAction
}
