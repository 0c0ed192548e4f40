/*
 * Restarts its effect whenever seekProgress or the interacting flag changes, since both are read
 * during composition as effect keys; it writes no state.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

@Composable
fun VideoPlayerControllerIndicatorSeekReadEffect(
    isInteracting: MutableState<Boolean>,
    seekProgress: MutableFloatState,
) {
    LaunchedEffect(seekProgress.floatValue, isInteracting.value) {
        if (isInteracting.value) seekProgress.floatValue
    }
}
