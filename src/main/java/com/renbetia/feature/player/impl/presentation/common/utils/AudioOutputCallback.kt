/*
 * Watches audio device changes and keeps only sinks (outputs). New outputs are logged to the
 * monitor's log buffer and passed to onOutputsAdded, and removed outputs are logged. The shared
 * knownIds set tracks which outputs are already known.
 */
package com.renbetia.feature.player.impl.presentation.common.utils

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo

class AudioOutputCallback(
    private val outer: AudioOutputMonitor,
    private val onOutputsAdded: (List<AudioDeviceInfo>) -> Unit,
    private val knownIds: MutableSet<Int>,
) : AudioDeviceCallback() {

    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
        // knownIds.add returns false for an id that is already present, so each output is reported
        // only once, until its removal clears the id.
        val added = addedDevices
            .filter { it.isSink }
            .filter { knownIds.add(it.id) }
        if (added.isEmpty()) return
        val described = if (added.isEmpty()) "none" else added.joinToString { "${it.productName} (type=${it.type})" }
        outer.logBuffer.append("OUT", "audio output added: $described")
        onOutputsAdded(added)
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
        val removed = removedDevices.filter { it.isSink }
        for (d in removed) knownIds.remove(d.id)
        if (removed.isEmpty()) return
        val described = if (removed.isEmpty()) "none" else removed.joinToString { "${it.productName} (type=${it.type})" }
        outer.logBuffer.append("OUT", "audio output removed: $described")
    }
}
