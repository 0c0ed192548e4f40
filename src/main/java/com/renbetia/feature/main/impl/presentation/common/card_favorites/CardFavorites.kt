package com.renbetia.feature.main.impl.presentation.common.card_favorites

import com.renbetia.feature.main.impl.presentation.common.card_favorites.contract.CardFavoritesAction

/**
 * Pairs the current favorite marks with the onAction handler that receives card actions.
 */
class CardFavorites(
    val marks: CardFavoritesMarks,
    val onAction: (CardFavoritesAction) -> Unit,
)
