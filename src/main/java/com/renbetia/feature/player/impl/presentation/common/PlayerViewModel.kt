package com.renbetia.feature.player.impl.presentation.common

import androidx.lifecycle.ViewModel
import androidx.media3.common.Format
import com.renbetia.feature.player.impl.presentation.common.utils.AudioVariant

class PlayerViewModel : ViewModel() {

    /**
     * Pairs a track id with its Media3 Format and audio variant.
     */
    class AudioTrackEntry(
        val id: String,
        val format: Format,
        val variant: AudioVariant,
    )
}
