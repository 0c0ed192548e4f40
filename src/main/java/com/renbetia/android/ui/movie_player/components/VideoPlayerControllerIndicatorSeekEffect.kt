/*
 * Copies playback progress into seekProgress each time progress changes, unless the user is
 * interacting, so playback updates never overwrite a seek in progress.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

@Composable
fun VideoPlayerControllerIndicatorSeekEffect(
    progress: Float,
    isInteracting: MutableState<Boolean>,
    seekProgress: MutableFloatState,
) {
    LaunchedEffect(progress) {
        if (!isInteracting.value) {
            seekProgress.floatValue = progress
        }
    }
}
