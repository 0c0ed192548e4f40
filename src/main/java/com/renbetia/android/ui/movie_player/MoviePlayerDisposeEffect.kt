/*
 * Undoes the player screen's window and lifecycle setup when its Compose disposable effect ends.
 * dispose clears keep-screen-on, detaches the given lifecycle observer and player listener, and
 * drops any picture-in-picture request. It then hands brightness and orientation back to the
 * system and calls showSystemUi.
 */
package com.renbetia.android.ui.movie_player

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player

import com.renbetia.android.data.showSystemUi

internal class MoviePlayerDisposeEffect(
    private val window: Window?,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val playerViewModel: MoviePlayerViewModel,
    private val listener: Player.Listener,
    private val activity: Activity?,
    private val context: Context,
    private val shouldEnterPipMode: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        lifecycleOwner.lifecycle.removeObserver(observer)
        // Removed so the listener stops toggling keep-screen-on or pausing the player after the
        // screen is gone.
        playerViewModel.player.removeListener(listener)
        shouldEnterPipMode.value = false
        val attributes = activity?.window?.attributes
        attributes?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        // Writing the copy back is what applies the brightness reset to the window.
        activity?.window?.attributes = attributes
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        showSystemUi(context = context)
    }
}
