/*
 * Applies each vertical drag step to the target chosen by the ordinal of a shared drag mode: media
 * volume, window brightness, or the episodes panel offset. Values accumulate in Compose float
 * state and are then pushed to AudioManager or the window. PlayerScreenDragEndLambda, when given
 * the same states, later hides the overlays and resets the offset and mode.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import android.app.Activity
import android.media.AudioManager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlin.math.roundToInt
import kotlin.ranges.coerceIn
import kotlin.jvm.internal.Ref

class PlayerScreenDragChangeLambda(
    val dragMode: Ref.ObjectRef<VerticalDragMode>,
    val audioManager: AudioManager,
    val isVerticalGesturesEnabled: Boolean,
    val volumeLevel: MutableFloatState,
    val isVolumeOverlayVisible: MutableState<Boolean>,
    val activity: Activity?,
    val brightnessLevel: MutableFloatState,
    val isBrightnessOverlayVisible: MutableState<Boolean>,
    val episodesDragOffsetY: MutableFloatState,
) : Function2<PointerInputChange, Float, Unit> {
    override fun invoke(change: PointerInputChange, dragAmount: Float): Unit {
        // Dispatch by the ordinal of the current drag mode; the first mode does nothing
        when (dragMode.element.ordinal) {
            1 -> {
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                // Upward drags have a negative dragAmount, so negating it raises the volume at 30
                // px per volume step. For example, a -60 px step adds 2, and the result is clamped
                // to 0..max.
                volumeLevel.floatValue = (volumeLevel.floatValue + -dragAmount / 30.0f).coerceIn(0.0f, maxVolume)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel.floatValue.roundToInt(), 0)
                isVolumeOverlayVisible.value = true
            }
            2 -> {
                // 1000 px span the full 0..1 range, so a -100 px step raises brightness by 0.1.
                brightnessLevel.floatValue = (brightnessLevel.floatValue + -dragAmount / 1000.0f).coerceIn(0.0f, 1.0f)
                val wnd = activity?.window?.attributes
                wnd?.screenBrightness = brightnessLevel.floatValue
                // Reassigning the attributes makes the window apply the new brightness; with no
                // activity, only the state changes.
                activity?.window?.attributes = wnd
                isBrightnessOverlayVisible.value = true
            }
            3 -> {
                if (isVerticalGesturesEnabled) {
                    episodesDragOffsetY.floatValue = episodesDragOffsetY.floatValue + dragAmount
                }
            }
        }
        return Unit
    }
}
