/*
 * Installs tap detection on the player surface when no overlay is open, choosing between two
 * gesture setups. While the seek pulse shows and the interface is unlocked, only single taps are
 * detected, with a shared last-tap timestamp. Otherwise, single and double taps get separate
 * handlers. The flags are constructor values, so a change takes effect only through a new handler
 * instance.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.foundation.border.`BorderLogic$$ExternalSyntheticLambda1`
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.navigation.internal.`NavControllerImpl$$ExternalSyntheticLambda0`

import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerPulseState
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState

import kotlin.collections.`AbstractMap$$ExternalSyntheticLambda0`
import kotlin.jvm.internal.Ref

class PlayerScreenTapHandler(
    val noOverlayOpen: Boolean,
    val isSeekPulseVisible: Boolean,
    val pulseState: VideoPlayerPulseState,
    val viewModel: PlayerViewModel,
    val uiState: MutableState<PlayerState>,
    val playerState: VideoPlayerState,
    val isEpisodesPanelExpanded: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // With an overlay open, the handler returns at once and detects no taps.
        if (noOverlayOpen) {
            val scope = this
            val scopeHandler = `AbstractMap$$ExternalSyntheticLambda0`(scope, 22)
            val pulseHandler = `PlayerScreenKt$$ExternalSyntheticLambda7`(pulseState, viewModel, uiState)
            val controlsHandler = `PlayerScreenKt$$ExternalSyntheticLambda5`(playerState, isEpisodesPanelExpanded, 3)
            // While the seek pulse is visible and the interface is unlocked, taps are tracked by time
            if (isSeekPulseVisible && !uiState.value.isInterfaceLock) {
                // The timestamp starts at 0 and is new for each run of this handler, so tap timing
                // resets whenever detection restarts.
                val lastTapTime = Ref.LongRef()
                scope.detectTapGestures(
                    onTap = `BorderLogic$$ExternalSyntheticLambda1`(
                        scopeHandler,
                        controlsHandler,
                        pulseState,
                        lastTapTime,
                        pulseHandler,
                        scope,
                        3,
                    ),
                )
            } else {
                // Double taps receive the scope, controls and pulse handlers plus uiState, while
                // single taps only reach the controls handler.
                scope.detectTapGestures(
                    onDoubleTap = `NavControllerImpl$$ExternalSyntheticLambda0`(
                        scopeHandler,
                        controlsHandler,
                        pulseHandler,
                        uiState,
                        11,
                    ),
                    onTap = `AbstractMap$$ExternalSyntheticLambda0`(controlsHandler, 23),
                )
            }
        }
    }
}
