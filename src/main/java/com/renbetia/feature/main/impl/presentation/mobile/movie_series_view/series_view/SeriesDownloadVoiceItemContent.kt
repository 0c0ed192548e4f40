/*
 * Draws one chip in a lazy list for the series download panel, reading items[index] and choosing
 * the chip by classId: release groups become a VoiceChip, while quality options and seasons become
 * a SelectableChip. It first folds the scope and index change checks into dirty flags and skips
 * the whole group when shouldExecute declines. Each branch opens its own replace group and marks
 * the chip selected by comparing the item with the panel's current choice. It also remembers its
 * click action, so the same instance is reused until that action's inputs change.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer

import com.renbetia.android.R
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.presentation.mobile.components.SelectableChip
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.SeasonChipAction
import com.renbetia.feature.main.impl.domain.model.Season
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.PanelReleaseGroup
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.tls.CertificateChainCleaner

class SeriesDownloadVoiceItemContent(
    private val items: List<*>,
    private val panel: SeriesDownloadPanel,
    private val onAction: (Any?) -> Unit,
    private val classId: Byte,
) : (LazyItemScopeImpl, Int, GapComposer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScopeImpl,
        index: Int,
        composer: GapComposer,
        flags: Int,
    ) {
        // Mark scope and index as changed unless the caller already knows their state
        var dirty = flags
        if ((flags and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or flags
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: caller flags 128 with scope and index unchanged give 128 or 2 or 16 = 146, so
        // the second argument is false; a changed index sets 32 instead of 16 and makes it true.
        if (!composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            composer.skipToGroupEnd()
            return
        }
        when (classId.toInt()) {
            0 -> {
                // The cast throws ClassCastException if items does not hold PanelReleaseGroup
                // values for classId 0; the quality and season branches rely on the same pairing
                // of list and classId.
                val r = items[index] as PanelReleaseGroup
                composer.startReplaceGroup(1656551128)
                val selected = r.rg == panel.selectedRg
                val changed = composer.changed(onAction) or composer.changedInstance(r)
                var value = composer.rememberedValue()
                // The action is rebuilt only when onAction or the item changed, or when the slot
                // is still empty on first composition; otherwise the stored
                // Http2Connection.ReaderRunnable is reused.
                if (changed || value === Composer.Empty) {
                    value = Http2Connection.ReaderRunnable(onAction, r, 8)
                    composer.updateRememberedValue(value)
                }
                VoiceChip(r, selected, value as () -> Unit, composer, 0)
                // Closes the replace group opened in this branch; each branch pairs its
                // startReplaceGroup with this end.
                composer.end(false)
            }
            1 -> {
                val option = items[index] as DownloadQualityOption
                composer.startReplaceGroup(71067581)
                val title = option.label
                val selected = option == panel.selectedQuality
                val changed = composer.changed(onAction) or composer.changedInstance(option)
                var value2 = composer.rememberedValue()
                if (changed || value2 === Composer.Empty) {
                    value2 = Http2Connection.ReaderRunnable(onAction, option, 6)
                    composer.updateRememberedValue(value2)
                }
                SelectableChip(title, selected, value2 as () -> Unit, composer, 0)
                composer.end(false)
            }
            else -> {
                val formatArgs = arrayOfNulls<Any>(1)
                val season = items[index] as Season
                composer.startReplaceGroup(322773251)
                // The season's index fills the single placeholder of season_label_format.
                formatArgs[0] = season.index
                val title = CertificateChainCleaner.stringResource(R.string.season_label_format, formatArgs, composer)
                val selected = season.id == panel.seasonId
                // panel is tracked as well because SeasonChipAction captures it along with season
                // and onAction.
                val changed = composer.changedInstance(season) or composer.changedInstance(panel) or composer.changed(onAction)
                var value3 = composer.rememberedValue()
                if (changed || value3 === Composer.Empty) {
                    value3 = SeasonChipAction(season, panel, onAction, 3)
                    composer.updateRememberedValue(value3)
                }
                SelectableChip(title, selected, value3 as () -> Unit, composer, 0)
                composer.end(false)
            }
        }
    }
}
