/*
 * Carries what a movie card shows: ids, Russian title, ratings, release date, runtime text and two
 * background values.
 */
package com.renbetia.feature.main.impl.presentation.common.cards_ui_model

/**
 * favKind is the only nullable field; data class gives equality and copy.
 */
data class MovieCardUi(
    val id: Int,
    val key: String,
    val idAlpha: String,
    val coverUrl: String,
    val imdb: Boolean,
    val imdbRating: Double,
    val kp: Boolean,
    val kpRating: Double,
    val progress: Boolean,
    val releaseDate: String,
    val ruTitle: String,
    val formattedRuntime: String,
    val background1: String,
    val background2: String,
    val favKind: String?
)
