package com.renbetia.feature.player.impl.presentation.mobile.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player

/** The activity this context belongs to; the player screen always runs in one. */
fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> throw IllegalStateException("The player screen needs an activity")
}

/**
 * Whether the activity shows the player in picture-in-picture: the mode the activity reports, while
 * the activity is visible. [onPipModeChanged] hears each change; leaving the mode pauses [player].
 */
@Composable
fun rememberIsInPipMode(player: Player, onPipModeChanged: (Boolean) -> Unit): Boolean {
    val activity = LocalContext.current.findActivity() as ComponentActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    val pipMode = remember { mutableStateOf(activity.isInPictureInPictureMode) }
    val isActivityVisible = remember { mutableStateOf(true) }
    DisposableEffect(activity, lifecycleOwner, player) {
        val pipObserver = PipModeObserver(onPipModeChanged, player, pipMode)
        val lifecycleObserver = `RememberIsInPipModeKt$rememberIsInPipMode$1$1$lifecycleObserver$1`(isActivityVisible)
        activity.addOnPictureInPictureModeChangedListener(pipObserver)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            activity.removeOnPictureInPictureModeChangedListener(pipObserver)
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
    return pipMode.value && isActivityVisible.value
}
