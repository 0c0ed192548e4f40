/*
 * Sets isLandscape true only for a landscape configuration; portrait, square or undefined
 * orientation all give false.
 */
package com.renbetia.android.ui.movie_player

import android.content.res.Configuration

import androidx.compose.runtime.MutableState

fun syncIsLandscape(
    configuration: Configuration,
    isLandscape: MutableState<Boolean>
) {
    isLandscape.value = configuration.orientation == Configuration
        .ORIENTATION_LANDSCAPE
}
