/*
 * Builds lazy list item content for the series manage sheet, choosing by classId between season
 * chips and a remove buttons row, both given the same onAction callback.
 */
package com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.GapComposer

import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsAction
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeasonDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeriesDownloadsGroup

// Lazy list item content: 0 renders the season chips, anything else the remove buttons row.
class SeriesManageBottomSheetLambda6(
    private val seriesGroup: SeriesDownloadsGroup,
    private val seasonGroup: SeasonDownloadsGroup?,
    private val onAction: (DownloadsAction) -> Unit,
    private val classId: Byte,
) : Function3<LazyItemScopeImpl, GapComposer, Int, Unit> {
    override fun invoke(p1: LazyItemScopeImpl, p2: GapComposer, p3: Int) {
        // Runs the content only when the composer reports, from the low bits of p3, that it must
        // execute; otherwise skipToGroupEnd keeps the previous output.
        if (p2.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
            when (classId.toInt()) {
                // A null seasonGroup passes null as the selected season id.
                0 -> SeasonChips(seriesGroup, seasonGroup?.seasonId, onAction, p2, 8)
                else -> RemoveButtonsRow(seriesGroup, seasonGroup, onAction, p2, 72)
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
