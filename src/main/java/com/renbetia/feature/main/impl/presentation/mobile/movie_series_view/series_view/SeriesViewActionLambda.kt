/*
 * Turns a no-argument call into a SeriesViewModel event chosen by classId. 0 requests a refresh
 * with OnRefresh(true), and 2 reports the watch-with-ad click. 3 sends CloseCollectionsDialog, 4
 * sends CloseNoContentDialog, and any other value sends CloseSingleRgAdDialog. Every case except
 * classId 1 returns Unit.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view

import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.SeriesViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState

internal class SeriesViewActionLambda(
    private val model: SeriesViewModel,
    private val classId: Byte
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> model.setEvent(SeriesAction.OnRefresh(true))
            // Supplies the current likes of the series instead of sending an action
            1 -> return (model.currentState as SeriesState).series?.likes
            2 -> model.setEvent(SeriesAction.OnWatchWithAdClicked)
            3 -> model.setEvent(SeriesAction.CloseCollectionsDialog)
            4 -> model.setEvent(SeriesAction.CloseNoContentDialog)
            else -> model.setEvent(SeriesAction.CloseSingleRgAdDialog)
        }
        return Unit
    }
}
