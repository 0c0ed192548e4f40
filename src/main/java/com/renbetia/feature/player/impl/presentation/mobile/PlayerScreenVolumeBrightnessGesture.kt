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
import kotlin.math.roundToInt

/**
 * Vertical drags: the left half adjusts brightness and the right half adjusts volume. A drag that
 * starts in a disabled half moves the episodes panel instead. noOverlayOpen and
 * isEpisodesPanelAvailable are fixed for the life of this instance.
 */
private class PlayerScreenVolumeBrightnessGesture(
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
            var dragMode = VerticalDragMode.NONE

            detectVerticalDragGestures(
                onDragStart = { offset ->
                    // Сбрасываем состояние для нового жеста
                    episodesPanelDrag.floatValue = 0f
                    // Левая половина экрана — яркость, правая — громкость
                    val isLeftHalf = offset.x < size.width / 2
                    dragMode = when {
                        // If a mode is disabled, the drag falls through to NONE, which the first
                        // move turns into an episodes-panel drag.
                        isLeftHalf && uiState.value.adjustBrightness -> VerticalDragMode.BRIGHTNESS
                        !isLeftHalf && uiState.value.adjustVolume -> VerticalDragMode.VOLUME
                        else -> VerticalDragMode.NONE
                    }
                },
                onDragEnd = {
                    // Открываем или закрываем панель серий, если свайп был достаточно длинным
                    if (dragMode == VerticalDragMode.EPISODES_PANEL && isEpisodesPanelAvailable) {
                        // Upward drags are negative, so a total below -15% of the height opens the
                        // panel and above +15% closes it. For example, a height of 2000 px gives a
                        // 300 px threshold. Shorter swipes leave the panel unchanged.
                        val threshold = size.height * 0.15f
                        if (episodesPanelDrag.floatValue < -threshold) {
                            isEpisodesPanelExpanded.value = true
                            // Whenever a swipe opens the panel, the controls are hidden.
                            playerState.setControlsVisible(false)
                        } else if (episodesPanelDrag.floatValue > threshold) {
                            isEpisodesPanelExpanded.value = false
                        }
                    }

                    // Сброс состояния после завершения жеста
                    episodesPanelDrag.floatValue = 0f
                    dragMode = VerticalDragMode.NONE
                    showVolumeIndicator.value = false
                    showBrightnessIndicator.value = false
                },
                onDragCancel = {
                    episodesPanelDrag.floatValue = 0f
                    dragMode = VerticalDragMode.NONE
                    showVolumeIndicator.value = false
                    showBrightnessIndicator.value = false
                },
                onVerticalDrag = { _, dragAmount ->
                    when (dragMode) {
                        VerticalDragMode.BRIGHTNESS -> {
                            // Яркость
                            val delta = -dragAmount * 0.0005f
                            // Upward drags are negative, so the delta is negated to make upward
                            // drags brighten. At 0.0005 per pixel, a 2000 px drag covers the whole
                            // 0..1 range.
                            brightness.floatValue = (brightness.floatValue + delta).coerceIn(0f, 1f)
                            activity?.window?.let { window ->
                                window.attributes = window.attributes.apply {
                                    // This overrides brightness for this window only. The dispose
                                    // effect hands it back to the system.
                                    screenBrightness = brightness.floatValue
                                }
                            }
                            showBrightnessIndicator.value = true
                        }
                        VerticalDragMode.VOLUME -> {
                            // Громкость
                            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                            // Scaling by the max volume makes 2000 px cover the full range
                            // whatever the step count. For example, a max of 15 gives 0.0075 per
                            // pixel.
                            val delta = -dragAmount * 0.0005f * maxVolume
                            // The volume is kept as a float so small moves accumulate between
                            // whole steps. Only the rounded value is sent, and flags 0 show no
                            // system volume UI.
                            volume.floatValue = (volume.floatValue + delta).coerceIn(0f, maxVolume)
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume.floatValue.roundToInt(), 0)
                            showVolumeIndicator.value = true
                        }
                        VerticalDragMode.EPISODES_PANEL, VerticalDragMode.NONE -> {
                            // Панель серий тянется вслед за пальцем
                            if (isEpisodesPanelAvailable) {
                                // Once a drag is in EPISODES_PANEL mode, it stays in that mode
                                // until the gesture ends.
                                dragMode = VerticalDragMode.EPISODES_PANEL
                                episodesPanelDrag.floatValue += dragAmount
                            }
                        }
                    }
                }
            )
        }
    }
}
