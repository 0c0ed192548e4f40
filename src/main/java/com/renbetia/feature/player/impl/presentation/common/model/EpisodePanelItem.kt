package com.renbetia.feature.player.impl.presentation.common.model

/**
 * Данные одной серии в панели
 */
data class EpisodePanelItem(
    val playlistIndex: Int,
    val episodeIndex: String,
    val name: String,
    val previewAlt: String?,
    val date: String,
    val isViewed: Int
)
