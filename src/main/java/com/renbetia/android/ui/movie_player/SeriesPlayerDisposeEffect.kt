/*
 * Tears down the series player's setup when its Compose disposable effect is disposed. It clears
 * keep-screen-on, detaches the given lifecycle observer and player listener from the series view
 * model's player, and resets the picture-in-picture request. It then hands brightness and
 * orientation back to the system and calls showSystemUi.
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
import com.renbetia.android.ui.series_player.SeriesPlayerViewModel

internal class SeriesPlayerDisposeEffect(
    private val window: Window?,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val playerViewModel: SeriesPlayerViewModel,
    private val listener: Player.Listener,
    private val activity: Activity?,
    private val context: Context,
    private val shouldEnterPipMode: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        lifecycleOwner.lifecycle.removeObserver(observer)
        playerViewModel.player.removeListener(listener)
        shouldEnterPipMode.value = false
        val attributes = activity?.window?.attributes
        // BRIGHTNESS_OVERRIDE_NONE drops the player's own brightness; the change takes effect only
        // once the attributes are assigned back below.
        attributes?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity?.window?.attributes = attributes
        // UNSPECIFIED lets the system pick the orientation again.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        showSystemUi(context = context)
    }
}
