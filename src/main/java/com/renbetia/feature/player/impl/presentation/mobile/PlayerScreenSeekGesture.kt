/*
 * Turns horizontal drags on the player into a relative seek. While the finger moves, the drag
 * distance builds up and is turned into a seconds count that an indicator shows. On release, the
 * seek is applied once and the three shared states are reset. Listening starts only when swipe
 * seeking is on, the interface is unlocked and no overlay is open.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState

/**
 * noOverlayOpen is fixed for each instance, while uiState is read live on every use.
 */
private class PlayerScreenSeekGesture(
    private val noOverlayOpen: Boolean,
    private val uiState: State<PlayerState>,
    private val viewModel: PlayerViewModel,
    private val seekSeconds: MutableIntState,
    private val accumulatedDrag: MutableFloatState,
    private val showSeekIndicator: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Horizontal seek gestures
        if (uiState.value.isSeekBySwipeOn && !uiState.value.isInterfaceLock && noOverlayOpen) {
            // If the condition fails, invoke returns without detecting any drags.
            detectHorizontalDragGestures(
                onDragEnd = {
                    // Применяем накопленную перемотку после отпускания пальца
                    if (seekSeconds.intValue != 0 && !uiState.value.isInterfaceLock) {
                        // seekSeconds holds the value from the last drag event. With 540 px
                        // dragged on a 1080 px width and seekForwardTime 10, it is 5. Leftward
                        // drags give negative values, and toInt makes short drags 0, so they cause
                        // no seek. The lock is checked again because it can change during the
                        // drag.
                        viewModel.seekBy(seekSeconds.intValue)
                    }
                    seekSeconds.intValue = 0
                    accumulatedDrag.floatValue = 0f
                    showSeekIndicator.value = false
                },
                onHorizontalDrag = { _, dragAmount ->
                    accumulatedDrag.floatValue += dragAmount

                    // Смещение считается относительно ширины экрана
                    seekSeconds.intValue =
                        (accumulatedDrag.floatValue / size.width * uiState.value.seekForwardTime).toInt()
                    showSeekIndicator.value = true
                }
            )
        }
    }
}
