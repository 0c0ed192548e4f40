/*
 * Handles vertical drag events by splitting the gesture area into horizontal zones. A drag near
 * the right edge changes media volume, a drag near the left edge changes window brightness, and a
 * drag in the middle hides both indicators. classId 0 uses quarter-width edge zones, and other ids
 * use fifths.
 */
package com.renbetia.android.ui.movie_player

import android.app.Activity
import android.media.AudioManager
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.roundToInt

// Регулировка громкости у правого края и яркости у левого края вертикальным жестом.
class VolumeBrightnessDrag(
    private val pointerScope: PointerInputScope,
    private val audioManager: AudioManager,
    private val volume: MutableFloatState,
    private val showVolumeIndicator: MutableState<Boolean>,
    private val activity: Activity?,
    private val brightness: MutableFloatState,
    private val showBrightnessIndicator: MutableState<Boolean>,
    private val classId: Int
) : (PointerInputChange, Float) -> Unit {

    override fun invoke(p1: PointerInputChange, p2: Float) {
        // Положение касания и ширина области жеста.
        val x = p1.position.x.toDouble()
        val width = pointerScope.size.width.toDouble()

        // Доли ширины, задающие зоны громкости и яркости.
        val volumeZone = if (classId == 0) 0.75 else 0.8
        val brightnessZone = if (classId == 0) 0.25 else 0.2

        when {
            x > volumeZone * width -> {
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // The drag amount is negated so that dragging up raises the volume. Thirty pixels
                // make one step, so a drag of -60 adds 2, and the result is clamped to the stream
                // maximum.
                volume.floatValue = (volume.floatValue + -p2 / 30f).coerceIn(0f, maxVolume.toFloat())

                // The state keeps the fractional level while the stream gets the rounded step.
                // Flags 0 means the system volume panel is not shown.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume.floatValue.roundToInt(), 0)
                showVolumeIndicator.value = true
            }

            x < width * brightnessZone -> {
                // Upward drag raises brightness, and 1000 pixels span the full 0 to 1 range.
                brightness.floatValue = (brightness.floatValue + -p2 / 1000f).coerceIn(0f, 1f)
                val window = activity?.window
                val attributes = window?.attributes?.apply { screenBrightness = this@VolumeBrightnessDrag.brightness.floatValue }

                // Assigning the attributes back is what makes the window apply the new brightness.
                if (window != null && attributes != null) window.attributes = attributes

                showBrightnessIndicator.value = true
            }

            else -> {
                showVolumeIndicator.value = false
                showBrightnessIndicator.value = false
            }
        }
    }
}
