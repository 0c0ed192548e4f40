package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model

/**
 * Data class equality covers all three fields, so the ad flag matters.
 */
data class PanelReleaseGroup(
    val rg: String,           // ключ релиз-группы
    val displayName: String,  // человекочитаемое название для UI
    val ad: Boolean           // есть ли реклама
)
