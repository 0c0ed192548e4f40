/*
 * Keeps the screen on only while the player is playing, and stops playback that starts while the
 * app is backgrounded outside picture-in-picture.
 */
package com.renbetia.android.ui.movie_player

import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

internal class MoviePlayerPlayerListener(
    private val window: Window?,
    private val playerViewModel: MoviePlayerViewModel,
    private val isAppInForeground: MutableState<Boolean>,
    private val shouldEnterPipMode: MutableState<Boolean>
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // isAppInForeground is false after ON_PAUSE, so playback that begins then without a PiP
        // request is paused at once.
        if (!isAppInForeground.value && !shouldEnterPipMode.value && isPlaying) {
            playerViewModel.player.pause()
        }
    }
}
