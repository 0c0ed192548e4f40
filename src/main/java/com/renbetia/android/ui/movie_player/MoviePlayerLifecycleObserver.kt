/*
 * Mirrors lifecycle events into shared Compose state and pauses playback when the screen is
 * paused, unless picture-in-picture is requested.
 */
package com.renbetia.android.ui.movie_player

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class MoviePlayerLifecycleObserver(
    private val playerViewModel: MoviePlayerViewModel,
    private val lifecycleState: MutableState<Lifecycle.Event>,
    private val isAppInForeground: MutableState<Boolean>,
    private val shouldEnterPipMode: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleState.value = event
        when(event) {
            Lifecycle.Event.ON_PAUSE -> {
                isAppInForeground.value = false
                // With shouldEnterPipMode true, ON_PAUSE leaves the player running so it keeps
                // playing in the picture-in-picture window, though isAppInForeground still becomes
                // false.
                if (!shouldEnterPipMode.value) {
                    playerViewModel.player.pause()
                }
            }
            Lifecycle.Event.ON_RESUME -> isAppInForeground.value = true
            else -> Unit
        }
    }
}
