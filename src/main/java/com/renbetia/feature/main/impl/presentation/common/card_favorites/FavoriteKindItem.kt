package com.renbetia.feature.main.impl.presentation.common.card_favorites

/**
 * Элемент меню: [title] рисуется пользователю, [kind] уезжает в API.
 */
data class FavoriteKindItem(
    val title: String,
    val kind: String,
)
