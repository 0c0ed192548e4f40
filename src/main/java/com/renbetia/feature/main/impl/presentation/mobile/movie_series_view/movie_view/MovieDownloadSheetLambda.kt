/*
 * Stores the arguments of a MovieViewKt.MovieDownloadBottomSheet call and repeats that call, with
 * the GapComposer passed to invoke, each time the object is invoked as a (GapComposer, Int)
 * function.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState

class MovieDownloadSheetLambda(
    val title: String,
    val state: ItemDownloadState?,
    val qualityOptions: List<DownloadQualityOption>,
    val selectedQuality: DownloadQualityOption?,
    val playCachedOnPlayClick: Long,
    val canOpenVideo: Boolean,
    val isTranslatorPickerBranch: Boolean,
    val onEvent: Function1<*, *>,
    changed: Int,
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(composer: GapComposer, changed: Int) {
        // The flags passed on are computed from the constant 1, so every call sends the same value
        // whatever changed holds.
        val updateChangedFlags = Updater.updateChangedFlags(1)
        MovieViewKt.MovieDownloadBottomSheet(
            title,
            state,
            qualityOptions,
            selectedQuality,
            playCachedOnPlayClick,
            canOpenVideo,
            isTranslatorPickerBranch,
            onEvent,
            composer,
            updateChangedFlags,
        )
    }
}
