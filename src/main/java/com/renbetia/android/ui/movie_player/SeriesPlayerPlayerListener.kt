/*
 * Follows the series player's playing state: keep-screen-on is added while playing and cleared
 * otherwise, and playback that starts in the background without PiP is paused.
 */
package com.renbetia.android.ui.movie_player

import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

import com.renbetia.android.ui.series_player.SeriesPlayerViewModel

internal class SeriesPlayerPlayerListener(
    private val window: Window?,
    private val playerViewModel: SeriesPlayerViewModel,
    private val isAppInForeground: MutableState<Boolean>,
    private val shouldEnterPipMode: MutableState<Boolean>
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Example: after ON_PAUSE with shouldEnterPipMode false, isPlaying true triggers pause,
        // which fires this callback again with false and clears the flag.
        if (!isAppInForeground.value && !shouldEnterPipMode.value && isPlaying) {
            playerViewModel.player.pause()
        }
    }
}
