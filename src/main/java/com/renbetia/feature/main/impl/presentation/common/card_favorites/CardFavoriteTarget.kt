package com.renbetia.feature.main.impl.presentation.common.card_favorites

/**
 * The card whose favorite kind changes. A movie carries its current kind; a series' kind is read
 * from the marks.
 */
sealed interface CardFavoriteTarget {
    data class Movie(val id: Int, val idAlpha: String, val kind: String?) : CardFavoriteTarget

    data class Series(val id: Int) : CardFavoriteTarget
}
