/*
 * Installs vertical drag handling for volume and brightness. A drag start passes both indicator
 * flags and its x position to dragStartHandler. Each drag step passes the change, its amount, the
 * audio manager, the shared volume and brightness states, the activity and the surface width to
 * verticalDragHandler.
 */
package com.renbetia.android.ui.series_player

import android.app.Activity
import android.media.AudioManager
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Vertical drag gestures (volume/brightness) */
suspend fun PointerInputScope.seriesPlayerVerticalDrag(
    audioManager: AudioManager,
    adjustVolumeBrightness: MutableState<Boolean>,
    isInterfaceLock: MutableState<Boolean>,
    showVolumeIndicator: MutableState<Boolean>,
    showBrightnessIndicator: MutableState<Boolean>,
    volume: ParcelableSnapshotMutableFloatState,
    activity: Activity?,
    brightness: ParcelableSnapshotMutableFloatState
) {
    // Both flags are read once on entry, so if either check fails nothing is installed, and later
    // changes take effect only if this is called again.
    if (adjustVolumeBrightness.value && !isInterfaceLock.value) {
        detectVerticalDragGestures(
            onDragStart = { offset -> dragStartHandler(showVolumeIndicator, showBrightnessIndicator, offset.x) },
            onVerticalDrag = { change, dragAmount ->
                verticalDragHandler(
                    change, dragAmount, audioManager, volume, showVolumeIndicator,
                    activity, brightness, showBrightnessIndicator, size.width
                )
            }
        )
    }
}
