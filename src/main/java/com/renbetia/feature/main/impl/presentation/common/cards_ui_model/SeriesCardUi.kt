/*
 * Carries what a series card shows, with progress kept as the domain Progress type and seasons
 * already as text.
 */
package com.renbetia.feature.main.impl.presentation.common.cards_ui_model

import com.renbetia.core.domain.model.Progress

/**
 * As in MovieCardUi, imdb and kp are Boolean flags kept beside their Double ratings.
 */
data class SeriesCardUi(
    val id: Int,
    val alphaId: String,
    val key: String,
    val name: String,
    val progress: Progress,
    val seasons: String,
    val year: Int,
    val imdb: Boolean,
    val imdbRating: Double,
    val kp: Boolean,
    val kpRating: Double,
    val newEpisodes: Int,
    val coverUrl: String,
    val background1: String,
    val background2: String,
)
