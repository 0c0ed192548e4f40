package com.renbetia.feature.player.impl.presentation.common.model

/**
 * Received audio track. Only format may be null.
 */
data class AudioTrackReceived(
    val id: String,
    val name: String,
    val language: String,
    val format: String?
)
