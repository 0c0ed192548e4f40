/*
 * Draws one section of the series download panel for a composer: classId 0 gives EpisodesHeader, 1
 * gives VoiceSection and any other value gives QualitySection.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel

class SeriesDownloadSectionLambda(
    private val panel: SeriesDownloadPanel,
    private val onAction: (Any?) -> Unit,
    changed: Int,
    private val classId: Byte,
) : (GapComposer, Int) -> Unit {
    override fun invoke(composer: GapComposer, changed: Int) {
        // Every call passes flags 9 through updateChangedFlags, whatever changed value the
        // composer supplies.
        val changedFlags = Updater.updateChangedFlags(9)
        when (classId.toInt()) {
            0 -> EpisodesHeader(panel, onAction, composer, changedFlags)
            1 -> VoiceSection(panel, onAction, composer, changedFlags)
            else -> QualitySection(panel, onAction, composer, changedFlags)
        }
    }
}
