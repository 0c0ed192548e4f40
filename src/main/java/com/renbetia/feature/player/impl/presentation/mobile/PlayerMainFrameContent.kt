/*
 * Fills the three slots of VideoPlayerMainFrame: overlay content, the video surface and the
 * controls. Each slot lambda builds a new content object from the captured state holders and
 * flags, then invokes it at once. All three receive the same playerState, and the overlay and
 * controls also share lockedState.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerMainFrame
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState

/**
 * Содержимое main-фрейма плеера внутри AnimatedVisibility: три слота [VideoPlayerMainFrame].
 */
private class PlayerMainFrameContent(
    val lockedState: MutableState<Boolean>,
    val playerState: MutableState<PlayerState>,
    val videoState: VideoPlayerState,
    val viewModel: PlayerViewModel,
    val isFullscreen: Boolean,
    val isLandscape: Boolean,
    val isCompact: Boolean,
) {
    @Composable
    operator fun invoke(value: AnimatedVisibilityScope) {

        // The slots are bound by position, so reordering these lambdas changes which content lands
        // in which slot.
        VideoPlayerMainFrame(
            {
                PlayerOverlayContent(
                    lockedState,
                    playerState,
                    0.toByte()
                )()
            },
            {
                PlayerVideoContent(
                    videoState,
                    viewModel,
                    playerState
                )()
            },
            {
                PlayerControlsContent(
                    lockedState,
                    playerState,
                    viewModel,
                    videoState,
                    isFullscreen,
                    isLandscape,
                    isCompact
                )()
            }
        )
    }
}
