/*
 * Finishes a vertical drag by hiding the volume and brightness overlays and deciding whether an
 * episodes-panel drag toggles the panel. It then zeroes the accumulated offset and sets the mode
 * back to NONE so the next drag starts clean.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState

import kotlin.jvm.internal.Ref

class PlayerScreenDragEndLambda(
    val dragMode: Ref.ObjectRef<VerticalDragMode>,
    val isVerticalGesturesEnabled: Boolean,
    val this_pointerInput: PointerInputScope,
    val playerState: VideoPlayerState,
    val isVolumeOverlayVisible: MutableState<Boolean>,
    val isBrightnessOverlayVisible: MutableState<Boolean>,
    val episodesDragOffsetY: MutableFloatState,
    val isEpisodesPanelExpanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        isVolumeOverlayVisible.value = false
        isBrightnessOverlayVisible.value = false
        val currentMode = dragMode.element
        if (currentMode == VerticalDragMode.EPISODES_PANEL && isVerticalGesturesEnabled) {
            // The panel toggles only after a drag of more than 48 dp
            val threshold = this_pointerInput.density * 48.0f
            // The offset sums raw drag amounts, so a negative offset means an upward drag. At
            // density 2.75 the threshold is 132 px, and an offset of -150 expands a collapsed
            // panel.
            if (episodesDragOffsetY.floatValue < -threshold &&
                !isEpisodesPanelExpanded.value
            ) {
                isEpisodesPanelExpanded.value = true
                playerState.pinControls()
            } else if (episodesDragOffsetY.floatValue > threshold && isEpisodesPanelExpanded.value
            ) {
                isEpisodesPanelExpanded.value = false
                playerState.showControls()
            }
        }
        // This reset runs for every mode, even when vertical gestures are disabled.
        episodesDragOffsetY.floatValue = 0.0f
        dragMode.element = VerticalDragMode.NONE
        return Unit
    }
}
