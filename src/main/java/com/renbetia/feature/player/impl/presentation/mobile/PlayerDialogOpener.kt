/*
 * A no-argument click handler that first reveals the player controls through [videoPlayerState]
 * and then asks [viewModel] to open one settings dialog, chosen once at construction by [kind].
 */
package com.renbetia.feature.player.impl.presentation.mobile

import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction
import com.renbetia.feature.player.impl.presentation.common.model.DialogType
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState

/* compiled from: PlayerScreen.kt */
// Shows the controls and opens the dialog selected by [kind].
class PlayerDialogOpener(
    private val videoPlayerState: VideoPlayerState,
    private val viewModel: PlayerViewModel,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        val videoPlayerState = this.videoPlayerState
        val viewModel = this.viewModel
        // Kind 0 opens the swipe settings dialog and 1 the seek-step dialog; any other value,
        // including negatives, falls through to the swipe-zones dialog.
        when (kind) {
            0 -> {
                // In every branch the controls are shown before the dialog event is sent.
                videoPlayerState.showControls()
                viewModel.setEvent(PlayerAction.ChangeDialogType(DialogType.SWIPE_SETTINGS))
            }
            1 -> {
                videoPlayerState.showControls()
                viewModel.setEvent(PlayerAction.ChangeDialogType(DialogType.SEEK_STEP))
            }
            else -> {
                videoPlayerState.showControls()
                viewModel.setEvent(PlayerAction.ChangeDialogType(DialogType.SWIPE_ZONES))
            }
        }
    }
}
