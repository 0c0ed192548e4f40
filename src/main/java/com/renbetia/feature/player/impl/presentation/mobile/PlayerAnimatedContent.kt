/*
 * Renders the player's main frame inside an AnimatedVisibility that fades and slides it in or out
 * as isHiddenState flips. It renders nothing at all while playerState reports the interface lock.
 * The class only captures state holders and layout flags; invoke reads their current values on
 * each recomposition, so writing to those MutableState objects drives visibility. The frame's
 * content is delegated to PlayerMainFrameContent.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState

/**
 * Анимированный main-фрейм плеера, видимость которого зависит от `isHiddenState`.
 * При блокировке интерфейса не рендерится.
 */
private class PlayerAnimatedContent(
    val playerState: MutableState<PlayerState>,
    val isHiddenState: MutableState<Boolean>,
    val lockedState: MutableState<Boolean>,
    val videoState: VideoPlayerState,
    val viewModel: PlayerViewModel,
    val isFullscreen: Boolean,
    val isLandscape: Boolean,
    val isCompact: Boolean,
) {
    @Composable
    operator fun invoke() {
        // While isInterfaceLock is true the whole block is skipped, exit animation included, so
        // the frame disappears at once instead of fading out.
        if(!playerState.value.isInterfaceLock) {
            AnimatedVisibility(
                visible = !isHiddenState.value,
                enter = fadeIn() + slideInVertically(initialOffsetY = { 12 }),
                exit = fadeOut() + slideOutVertically(targetOffsetY = { 12 })
            ) {
                // A fresh PlayerMainFrameContent is built on each composition of this block and
                // invoked with the AnimatedVisibilityScope receiver as its argument.
                PlayerMainFrameContent(
                    lockedState,
                    playerState,
                    videoState,
                    viewModel,
                    isFullscreen,
                    isLandscape,
                    isCompact
                )(this)
            }
        }
    }
}
