package com.renbetia.feature.player.impl.presentation.common.model

/**
 * Received subtitle track. Unlike AudioTrackReceived.channelLayout, every field is required.
 */
data class SubtitleReceived(
    val id: String,
    val name: String,
    val language: String,
    val isAutoSelect: Boolean
)
