/*
 * Replaces only the hls field of the view model's watch state, copying every other field
 * unchanged.
 */
package com.renbetia.android.ui.movie_player

import kotlin.text.substringBeforeLast

fun updateHlsState(model: MoviePlayerViewModel, hls: String) {
    hls.substringBeforeLast("/")
    val currentState = model._movieWatchState.value
    model._movieWatchState.value = currentState.copy(hls = hls)
}
