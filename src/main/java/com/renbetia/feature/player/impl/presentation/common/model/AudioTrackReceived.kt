package com.renbetia.feature.player.impl.presentation.common.model

/**
 * Received audio track. Only channelLayout may be null.
 */
data class AudioTrackReceived(
    val id: String,
    val name: String,
    val language: String,
    val channelLayout: String?
)
