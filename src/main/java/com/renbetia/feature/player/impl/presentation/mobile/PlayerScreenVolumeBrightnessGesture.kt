package com.renbetia.feature.player.impl.presentation.mobile

import android.app.Activity
import android.media.AudioManager
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState
import kotlin.jvm.internal.Ref

/**
 * Vertical drags: the brightness zone on the left adjusts brightness and the volume zone on the
 * right adjusts volume. A drag that starts elsewhere, or in a disabled zone, moves the episodes
 * panel instead: up opens it, down closes it. noOverlayOpen and isEpisodesPanelAvailable are fixed
 * for the life of this instance.
 */
internal class PlayerScreenVolumeBrightnessGesture(
    private val isEpisodesPanelAvailable: Boolean,
    private val noOverlayOpen: Boolean,
    private val uiState: State<PlayerState>,
    private val episodesPanelDrag: MutableFloatState,
    private val playerState: VideoPlayerState,
    private val showVolumeIndicator: MutableState<Boolean>,
    private val showBrightnessIndicator: MutableState<Boolean>,
    private val isEpisodesPanelExpanded: MutableState<Boolean>,
    private val audioManager: AudioManager,
    private val volume: MutableFloatState,
    private val activity: Activity?,
    private val brightness: MutableFloatState
) : PointerInputEventHandler {
    /**
     * The gate is checked once, when the handler starts. If it fails, no vertical drags are
     * detected until the handler is restarted.
     */
    override suspend fun PointerInputScope.invoke() {
        // Вертикальные жесты громкости/яркости или свайп вверх для открытия панели серий
        if ((uiState.value.adjustVolume || uiState.value.adjustBrightness || isEpisodesPanelAvailable)
            && !uiState.value.isInterfaceLock
            && noOverlayOpen
        ) {
            // Режим текущего жеста, общий для всех колбэков
            val dragMode = Ref.ObjectRef<VerticalDragMode>()
            dragMode.element = VerticalDragMode.NONE

            detectVerticalDragGestures(
                onDragStart = { offset ->
                    // Сбрасываем состояние для нового жеста
                    episodesPanelDrag.floatValue = 0f
                    // The zones are fractions of the width, as the swipe settings set them.
                    val zone = offset.x / size.width
                    dragMode.element = when {
                        // Outside an enabled zone the drag moves the episodes panel, which the
                        // drag handlers act on only while the panel is available.
                        zone <= uiState.value.swipeBrightnessZoneEnd && uiState.value.adjustBrightness -> VerticalDragMode.BRIGHTNESS
                        zone >= uiState.value.swipeVolumeZoneStart && uiState.value.adjustVolume -> VerticalDragMode.VOLUME
                        else -> VerticalDragMode.EPISODES_PANEL
                    }
                },
                onDragEnd = PlayerScreenDragEndLambda(
                    dragMode, isEpisodesPanelAvailable, this, playerState, showVolumeIndicator,
                    showBrightnessIndicator, episodesPanelDrag, isEpisodesPanelExpanded,
                ),
                onDragCancel = {
                    episodesPanelDrag.floatValue = 0f
                    dragMode.element = VerticalDragMode.NONE
                    showVolumeIndicator.value = false
                    showBrightnessIndicator.value = false
                },
                onVerticalDrag = PlayerScreenDragChangeLambda(
                    dragMode, audioManager, isEpisodesPanelAvailable, volume, showVolumeIndicator,
                    activity, brightness, showBrightnessIndicator, episodesPanelDrag,
                ),
            )
        }
    }
}
