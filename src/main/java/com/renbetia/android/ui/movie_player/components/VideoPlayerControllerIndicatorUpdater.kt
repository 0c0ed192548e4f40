/*
 * Hands progress, the seek callback, player state and content duration unchanged to
 * zzkh.VideoPlayerControllerIndicator, adding no state or logic of its own.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.Composable

import com.google.android.gms.internal.mlkit_vision_common.zzkh

import kotlin.time.Duration

@Composable
fun VideoPlayerControllerIndicatorUpdater(
    progress: Float,
    onSeek: (Float) -> Unit,
    state: VideoPlayerState,
    contentDuration: Duration,
) {
    zzkh.VideoPlayerControllerIndicator(progress, onSeek, state, contentDuration)
}
