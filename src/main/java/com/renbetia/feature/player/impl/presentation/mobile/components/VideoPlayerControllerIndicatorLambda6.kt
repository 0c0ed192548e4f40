/*
 * A restart callback that calls VideoPlayerControllerIndicator again with the captured progress,
 * duration, seek, preview and drag-end callbacks and the shared VideoPlayerState.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags

class VideoPlayerControllerIndicatorLambda6(
    private val progress: Float,
    private val durationSeconds: Int,
    private val onSeek: (Float) -> Unit,
    private val state: VideoPlayerState,
    private val onPreview: (Float) -> Unit,
    private val onDragEnd: (Float) -> Unit,
) : (
        GapComposer,
        Int,
) -> Unit {
    override fun invoke(
        composer: GapComposer,
        changed: Int,
    ) {
        run {
            // The flags are the fixed value 3079 passed through updateChangedFlags, whatever
            // changed argument invoke receives, and the state is passed by reference, so the
            // indicator works on the same instance as its other holders.
            VideoPlayerControllerIndicator(
                progress,
                durationSeconds,
                onSeek,
                state,
                onPreview,
                onDragEnd,
                composer,
                updateChangedFlags(
                    3079,
                ),
            )
        }
    }
}
