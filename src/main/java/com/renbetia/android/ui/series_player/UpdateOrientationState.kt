/*
 * Sets the landscape flag to true only for landscape orientation; any other orientation value
 * gives false.
 */
package com.renbetia.android.ui.series_player

import android.content.res.Configuration
import androidx.compose.runtime.MutableState

/** Проверка ориентации */
fun updateOrientationState(configuration: Configuration, isLandscape: MutableState<Boolean>) {
    isLandscape.value = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
