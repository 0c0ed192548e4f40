/*
 * Writes playback progress as a fraction of the duration into localProgress, clamped to the range
 * 0 to 1.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.MutableFloatState
import kotlin.ranges.coerceIn
import kotlin.time.Duration

suspend fun updateVideoPlayerSeekerProgress(
    contentDuration: Duration,
    contentProgress: Duration,
    localProgress: MutableFloatState
) {
    // Skipping zero or negative durations avoids dividing by zero; for example, 30s of 120s gives
    // 0.25.
    if (contentDuration.isPositive())
        localProgress.floatValue =
            (contentProgress / contentDuration)
                .toFloat()
                .coerceIn(0f, 1f)
}
