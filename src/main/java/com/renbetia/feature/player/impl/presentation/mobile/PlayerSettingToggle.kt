/*
 * A no-argument click handler that reveals the controls and then asks [viewModel] to flip one
 * boolean player setting, picked by [kind], by sending its key with the negation of the current
 * value. Each value is read from [state] at click time, so every click toggles from the latest
 * state rather than the state seen at construction.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.runtime.State
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState

/* compiled from: PlayerScreen.kt */
// Shows the controls and flips the player setting selected by [kind].
class PlayerSettingToggle(
    private val videoPlayerState: VideoPlayerState,
    private val viewModel: PlayerViewModel,
    private val state: State<PlayerState>,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        val videoPlayerState = this.videoPlayerState
        val viewModel = this.viewModel
        val state = this.state
        when (kind) {
            0 -> {
                videoPlayerState.showControls()
                viewModel.setEvent(PlayerAction.OnPlayerSettingsChanged("is_auto_switch_to_the_next_episode", !state.value.isAutoSwitchOn))
            }
            1 -> {
                videoPlayerState.showControls()
                // Episode controls stay in the center only while play is there too
                if (state.value.isPlayInCenter && state.value.isEpisodeControlsInCenter) {
                    viewModel.setEvent(PlayerAction.OnPlayerSettingsChanged("is_episode_controls_in_the_center", false))
                }
                // When both play and the episode controls were centered, this sends two events in
                // order: episode controls off, then play off. In every other case only the play
                // toggle is sent.
                viewModel.setEvent(PlayerAction.OnPlayerSettingsChanged("is_play_in_the_center", !state.value.isPlayInCenter))
            }
            2 -> {
                videoPlayerState.showControls()
                viewModel.setEvent(PlayerAction.OnPlayerSettingsChanged("is_episode_controls_in_the_center", !state.value.isEpisodeControlsInCenter))
            }
            3 -> {
                videoPlayerState.showControls()
                viewModel.setEvent(PlayerAction.OnPlayerSettingsChanged("is_adjust_volume", !state.value.adjustVolume))
            }
            4 -> {
                videoPlayerState.showControls()
                viewModel.setEvent(PlayerAction.OnPlayerSettingsChanged("is_adjust_brightness", !state.value.adjustBrightness))
            }
            else -> {
                // Any kind other than 0 to 4, including negatives, toggles seek by swipe.
                videoPlayerState.showControls()
                viewModel.setEvent(PlayerAction.OnPlayerSettingsChanged("is_seek_by_swipe_on", !state.value.isSeekBySwipeOn))
            }
        }
    }
}
