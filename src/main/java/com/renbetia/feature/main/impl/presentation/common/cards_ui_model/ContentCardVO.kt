/*
 * Lets movie and series cards share one type, so one list holds both and exposes key and cover URL
 * without a type check.
 */
package com.renbetia.feature.main.impl.presentation.common.cards_ui_model

/**
 * Being sealed, a when over Movie and Serial can be exhaustive without an else branch.
 */
sealed class ContentCardVO {

    abstract val key: String
    abstract val coverUrl: String

    data class Movie(
        val itemId: String,
        override val key: String,
        override val coverUrl: String,
        val data: MovieCardUi
    ) : ContentCardVO()

    data class Serial(
        val itemId: String,
        override val key: String,
        override val coverUrl: String,
        val data: SeriesCardUi
    ) : ContentCardVO()
}
