/*
 * Records each lifecycle event into lifecycleState and tracks foreground state for the series
 * player, pausing it on ON_PAUSE unless picture-in-picture is requested.
 */
package com.renbetia.android.ui.movie_player

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.renbetia.android.ui.series_player.SeriesPlayerViewModel

class SeriesPlayerLifecycleObserver(
    private val playerViewModel: SeriesPlayerViewModel,
    private val lifecycleState: MutableState<Lifecycle.Event>,
    private val isAppInForeground: MutableState<Boolean>,
    private val shouldEnterPipMode: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Stored before the when, so every event, including ones with no branch here, reaches the
        // state.
        lifecycleState.value = event
        when(event) {
            Lifecycle.Event.ON_PAUSE -> {
                isAppInForeground.value = false
                // If PiP is requested, playback continues into the PiP window.
                if (!shouldEnterPipMode.value) {
                    playerViewModel.player.pause()
                }
            }
            Lifecycle.Event.ON_RESUME -> isAppInForeground.value = true
            else -> Unit
        }
    }
}
