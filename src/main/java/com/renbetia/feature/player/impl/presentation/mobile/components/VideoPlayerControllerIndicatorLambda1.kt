/*
 * A restart callback that calls VideoPlayerProgressTrack again with the fractions and modifier it
 * captured, drawing into the composer it is given.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class VideoPlayerControllerIndicatorLambda1(
    private val bufferedFraction: Float,
    private val progressFraction: Float,
    private val changedFlags: Int,
    private val modifier: Modifier,
) : (
        GapComposer,
        Int,
) -> Unit {
    override fun invoke(
        composer: GapComposer,
        changed: Int,
    ) {
        run {
            // The stored changedFlags, with the lowest bit set by "or 1", go through
            // updateChangedFlags, and the changed argument passed to invoke is not used.
            VideoPlayerProgressTrack(
                bufferedFraction,
                progressFraction,
                modifier,
                composer,
                updateChangedFlags(
                    changedFlags or 1,
                ),
            )
        }
    }
}
