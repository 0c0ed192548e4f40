/*
 * Handles one-argument callbacks for the series screen, and classId decides how p0 is read. 0
 * treats it as an Int collection index and sends OnCollectionSelected. 1 treats it as ContentLikes
 * and hands the view model a PlayerLikesStateLambda built from it. Any other value treats it as a
 * SeriesState and returns a copy with the download panel's selection toggled. Only that last case
 * returns a state; the others return Unit.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view

import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.SeriesViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel
import com.renbetia.feature.player.impl.presentation.common.PlayerLikesStateLambda

internal class SeriesViewSelectionLambda(
    private val model: SeriesViewModel,
    private val classId: Byte
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (classId.toInt()) {
            0 -> model.setEvent(SeriesAction.OnCollectionSelected(p0 as Int))
            1 -> {
                val likes = p0 as ContentLikes
                model.setState(PlayerLikesStateLambda(likes, 1))
            }
            else -> {
                val state = p0 as SeriesState
                val downloadPanel = state.downloadPanel
                val panel: SeriesDownloadPanel? = if (downloadPanel != null) {
                    // With nothing selected, select every episode that can be enqueued; otherwise clear the selection
                    val selectedMediaIds = if (downloadPanel.selectedMediaIds.isEmpty()) {
                        downloadPanel.episodes
                            .filter { model.canEnqueue(it) }
                            .map { it.mediaId }
                            .toSet()
                    } else {
                        emptySet()
                    }
                    downloadPanel.copy(selectedMediaIds = selectedMediaIds)
                } else {
                    // A state without a download panel comes back with downloadPanel still null.
                    null
                }
                return state.copy(downloadPanel = panel)
            }
        }
        return Unit
    }
}
