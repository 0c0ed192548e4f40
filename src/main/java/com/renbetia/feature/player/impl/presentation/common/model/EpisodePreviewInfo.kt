package com.renbetia.feature.player.impl.presentation.common.model

/**
 * Данные превью серии
 */
data class EpisodePreviewInfo(
    val previewAlt: String,
    val date: String,
    val isViewed: Int
)
