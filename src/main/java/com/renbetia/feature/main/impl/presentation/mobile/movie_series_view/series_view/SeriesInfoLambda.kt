/*
 * Adapts SeriesInfo to a two-argument function of a GapComposer and an Int, so it can be invoked
 * later with the captured state, callbacks, spacing and visibility.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.Dp
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState

internal class SeriesInfoLambda(
    private val state: SeriesState,
    private val onAction: (SeriesAction) -> Unit,
    private val onSelect: (Byte) -> Unit,
    private val spacing: Dp,
    private val visible: Boolean,
    private val flags: Int
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(p0: GapComposer, p1: Int) {
        // The captured flags get their lowest bit set and go through Updater.updateChangedFlags,
        // and that result is passed to SeriesInfo together with the composer p0.
        val updateChangedFlags = Updater.updateChangedFlags(flags or(1))
        SeriesInfo(
            state, onAction, onSelect, spacing, visible,
            p0, updateChangedFlags
        )
    }
}
