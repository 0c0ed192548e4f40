/*
 * Suspending pointer handler that turns vertical drags into window brightness or music-stream
 * volume changes. The drag distance is divided by the area height, so one full-height drag spans
 * the whole range. Each drag step updates the shared float state, pushes it to the window or the
 * AudioManager and shows its indicator, and drag end hides both indicators.
 */
package com.renbetia.android.ui.movie_player

import android.app.Activity
import android.media.AudioManager
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * {@code volume / brightness} üçün vertical drag gesture-i.
 * Sol yarı = parlaqlıq, sağ yarı = səs nəzarəti.
 * Yalnız {@code adjustVolumeBrightness} aktiv olduqda işləyir.
 */
suspend fun PointerInputScope.detectVolumeBrightnessGesture(
    adjustVolumeBrightness: MutableState<Boolean>,
    isInterfaceLock: MutableState<Boolean>,
    showVolumeIndicator: MutableState<Boolean>,
    showBrightnessIndicator: MutableState<Boolean>,
    audioManager: AudioManager,
    volume: MutableFloatState,
    activity: Activity,
    brightness: MutableFloatState,
) {
    // Checked once when the handler starts, so a later change to either state does not affect a
    // detector that is already running.
    if (adjustVolumeBrightness.value && !isInterfaceLock.value) {
        detectVerticalDragGestures(
            onDragEnd = {
                showBrightnessIndicator.value = false
                showVolumeIndicator.value = false
            }
        ) { change: PointerInputChange, dragAmount: Float ->
            if (change.position.x < size.width / 2) {
                // Sol yarı → parlaqlıq
                brightness.floatValue = (brightness.floatValue - dragAmount / size.height).coerceIn(0f, 1f)
                // Upward drags have a negative dragAmount and raise the value: from 0.5, a drag of
                // -200 px on a 1000 px area gives 0.7. The attributes are assigned back so the
                // window applies the new brightness.
                val layoutParams = activity.window.attributes
                layoutParams.screenBrightness = brightness.floatValue
                activity.window.attributes = layoutParams
                showBrightnessIndicator.value = true
            } else {
                // Sağ yarı → səs
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // With maxVolume 15, a drag of -100 px on 1000 px raises 5.0 to 6.5; the stream
                // gets 6 after truncation, and flags 0 show no system volume UI.
                volume.floatValue =
                    (volume.floatValue - dragAmount / size.height * maxVolume).coerceIn(0f, maxVolume.toFloat())
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC, volume.floatValue.toInt(), 0
                )
                showVolumeIndicator.value = true
            }
        }
    }
}
