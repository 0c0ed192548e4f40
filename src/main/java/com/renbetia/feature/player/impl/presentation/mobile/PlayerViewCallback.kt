/*
 * Function object whose actionType selects the job. Type 0 builds a PlayerView bound to the view
 * model's player, with its built-in controller turned off, and records a weak reference to its
 * SurfaceView. Type 1 reapplies the resize mode to an existing view. Type 2 forwards a
 * release-group choice only when the current episode offers that group. Any other value treats p1
 * as a fraction of the duration and seeks to it. Only type 0 returns something other than Unit.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import android.content.Context
import android.graphics.Color
import android.view.SurfaceView
import android.widget.FrameLayout

import androidx.compose.runtime.State
import androidx.media3.ui.PlayerView

import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.common.model.ReleaseGroup

import java.lang.ref.WeakReference

/**
 * Фабрика и update для `PlayerView`, выбор release group и перемотка;
 * вариант выбирается по `actionType`.
 */
internal class PlayerViewCallback(
    private val viewModel: PlayerViewModel,
    private val playerState: State<PlayerState>,
    private val actionType: Byte,
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        val viewModel = viewModel
        val playerState = playerState

        when (actionType) {
            0.toByte() -> {
                val ctx = (p1 as Context)

                val playerView = PlayerView(ctx).apply {
                    player = viewModel.player
                    useController = false
                    // The view fills its parent in both width and height.
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    setBackgroundColor(Color.BLACK)
                    // currentResizeModeIndex indexes viewModel.resizeModes directly, so an index
                    // outside its range throws.
                    resizeMode = playerState.value.let { viewModel.resizeModes[it.currentResizeModeIndex] }
                    // Keeps the last frame on screen when the player is reset, instead of clearing
                    // the view.
                    setKeepContentOnPlayerReset(true)
                }
                // If the video surface is not a SurfaceView, the cast yields null and viewRef
                // becomes null. The weak reference keeps the probe from holding the view alive.
                viewModel.videoOutputProbe.viewRef = (playerView.videoSurfaceView as? SurfaceView)?.let { WeakReference(it) }
                return playerView
            }

            1.toByte() -> {
                val v = p1 as PlayerView
                val state = playerState.value
                // The current state is read on every update, so a new resize index takes effect on
                // an existing view without recreating it.
                v.resizeMode = viewModel.resizeModes[state.currentResizeModeIndex]
            }

            2.toByte() -> {
                val releaseGroup = p1 as ReleaseGroup
                val state = playerState.value
                val viewModel = viewModel

                // A group missing from currentEpisodeAvailableRgs is ignored without any event.
                if (state.currentEpisodeAvailableRgs.contains(releaseGroup.rg)) {
                    viewModel.setEvent(PlayerAction.OnReleaseGroupSelected(releaseGroup))
                }
            }

            else -> {
                val p = p1 as Float
                val state = playerState.value
                val viewModel = viewModel

                // For example, p = 0.25 with a duration of 600000 gives a seek to 150000 ms. The
                // value is not clamped, so p outside 0..1 yields a target outside the media.
                val targetMs = (p * state.duration).toLong()
                viewModel.setEvent(PlayerAction.OnSeekTo(targetMs))
            }
        }
        // Types 1, 2 and the seek path all end here.
        return Unit
    }
}
