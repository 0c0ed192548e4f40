package com.renbetia.feature.player.impl.presentation.common.utils

/** The audio-decoder policy for playback. */
data class AudioDecoderPolicy(
    val excludedDecoders: Set<String>,
    val useCustomDecoder: Boolean,
    val avoidTracks: Boolean,
)
