package com.renbetia.feature.player.impl.presentation.common.utils

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Watches the device's audio outputs (speakers, headphones, HDMI...) while the player runs and
 * logs the ones that come and go into [logBuffer].
 */
class AudioOutputMonitor @Inject constructor(
    @ApplicationContext context: Context,
    val logBuffer: PlayerLogBuffer,
) {
    val audioManager = context.getSystemService(AudioManager::class.java)!!
    private var callback: AudioOutputCallback? = null

    /** [onOutputsAdded] hears of the outputs added. */
    fun start(onOutputsAdded: (List<AudioDeviceInfo>) -> Unit) {
        stop()
        val known = mutableSetOf<Int>()
        val added = AudioOutputCallback(this, onOutputsAdded, known)
        callback = added
        audioManager.registerAudioDeviceCallback(added, null)
    }

    fun stop() {
        callback?.let { audioManager.unregisterAudioDeviceCallback(it) }
        callback = null
    }
}
