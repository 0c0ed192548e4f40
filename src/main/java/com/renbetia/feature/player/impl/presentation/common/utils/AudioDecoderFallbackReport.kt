package com.renbetia.feature.player.impl.presentation.common.utils

/** What the audio-decoder fallback reports to Crashlytics as a non-fatal. */
sealed interface AudioDecoderFallbackReport {

    /** Carries only a message, with no cause attached. */
    class Failed(message: String) : Exception(message), AudioDecoderFallbackReport

    /** Playback that stayed stable after the switch; also only a message. */
    class Succeeded(message: String) : Exception(message), AudioDecoderFallbackReport
}
