/*
 * Callback whose actionType, fixed at construction, picks one of four behaviours each time it is
 * invoked. Type 0 pins the controls; types 1 and 2 unpin and show them; any other value toggles.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.runtime.MutableState

import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState

/**
 * Колбэки управления видимостью контролов плеера; вариант выбирается по `actionType`.
 */
private class PlayerControlsCallback(
    private val videoState: VideoPlayerState,
    private val isPinnedState: MutableState<Boolean>,
    private val actionType: Byte,
) : Function0<Unit> {

    override fun invoke() {
        when(actionType){
            0.toByte() -> {
                isPinnedState.value = true
                videoState.pinControls()
            }

            1.toByte() -> {
                videoState.showControls()
                isPinnedState.value = false
            }

            2.toByte() -> {
                isPinnedState.value = false
                videoState.showControls()
            }

            else -> {
                // A pinned state is unpinned and the controls shown; unpinned visible controls are
                // hidden by clearing _controlsVisible directly; hidden controls are shown.
                if (isPinnedState.value) {
                    isPinnedState.value = false
                    videoState.showControls()
                } else if (videoState._controlsVisible) {
                    videoState._controlsVisible = false
                } else {
                    videoState.showControls()
                }
            }
        }
    }
}
