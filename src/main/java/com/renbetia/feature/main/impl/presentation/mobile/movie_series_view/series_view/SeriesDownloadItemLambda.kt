/*
 * Renders one lazy-list item of the series download panel, picking the section by classId: 0 gives
 * VoiceSection, 1 QualitySection and any other value EpisodesHeader, each called with fixed flags
 * 8.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.GapComposer

import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel

class SeriesDownloadItemLambda(
    private val panel: SeriesDownloadPanel,
    private val onAction: (Any?) -> Unit,
    private val classId: Byte,
) : (LazyItemScopeImpl, GapComposer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScopeImpl,
        composer: GapComposer,
        changed: Int,
    ) {
        val dirty = changed
        // With changed 16 the masked value equals 16, so the second argument is false; with 0 or
        // 17 it is true. When shouldExecute declines, the group is skipped.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
            when (classId.toInt()) {
                0 -> VoiceSection(panel, onAction, composer, 8)
                1 -> QualitySection(panel, onAction, composer, 8)
                else -> EpisodesHeader(panel, onAction, composer, 8)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
