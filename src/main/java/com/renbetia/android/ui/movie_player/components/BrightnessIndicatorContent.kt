/*
 * Keeps one Float and the caller's change flags so the runtime can rerun an indicator composable.
 * The same value serves as brightness for one target and as progress for the other.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.renbetia.android.ui.main_screens.home_screen.series.ProgressIndicator

// kind 0 restarts BrightnessIndicator, any other kind restarts ProgressIndicator.
private class BrightnessIndicatorContent(
    private val brightness: Float,
    private val changedFlags: Int,
    private val kind: Int
) : @Composable (Composer?, Int) -> Unit {
    @Composable
    override operator fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            // Both branches OR 1 into the saved flags before updateChangedFlags, which forces the
            // call. The invoke parameter changed goes unused.
            0 -> BrightnessIndicator(brightness = brightness, composer = composer, changed = updateChangedFlags(changedFlags or 1))
            else -> ProgressIndicator(progress = brightness, composer = composer, changed = updateChangedFlags(changedFlags or 1))
        }
    }
}
