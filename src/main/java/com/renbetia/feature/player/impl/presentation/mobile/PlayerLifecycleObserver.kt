/*
 * Turns lifecycle events of the host into player actions and a foreground flag kept in Compose
 * state. ON_START sets the flag, notifies the view model and pins the controls when playback is
 * not running. ON_PAUSE clears the flag and reports backgrounding unless an overlay is showing.
 * ON_STOP always reports the stop, and every other event is ignored.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState

internal class PlayerLifecycleObserver(
    val viewModel: PlayerViewModel,
    val videoState: VideoPlayerState,
    val isInForegroundState: MutableState<Boolean>,
    val hasOverlayState: State<Boolean>,
    val playerState: State<PlayerState>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // The flag is cleared on ON_PAUSE, not ON_STOP, and ON_RESUME is ignored. A pause
                // followed by a resume without a stop therefore leaves it false until the next
                // ON_START.
                isInForegroundState.value = true
                viewModel.setEvent(PlayerAction.OnAppMovedToForeground)
                //если плеер не воспроизводится - закрепляем контролы
                if (!playerState.value.isPlaying) {
                    videoState.pinControls()
                }
            }

            Lifecycle.Event.ON_STOP -> {
                // Sent whether or not an overlay is showing, unlike the ON_PAUSE action.
                viewModel.setEvent(PlayerAction.OnAppStopped)
            }

            Lifecycle.Event.ON_PAUSE -> {
                isInForegroundState.value = false
                //если есть диалоги или оверлеи - игнорим сворачивание экрана
                if(!hasOverlayState.value) {
                    viewModel.setEvent(PlayerAction.OnAppMovedToBackground)
                }
            }

            else -> {}
        }
    }
}
