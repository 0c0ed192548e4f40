/*
 * When invoked, opens a browser for the series in the given state, and classId picks the target: 0
 * opens the series' imdbUrl, while any other value opens a page address built from the series'
 * kpId.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view

import android.content.Context
import com.renbetia.core.presentation.common.util.browserIntent
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState

internal class SeriesBrowserLambda(
    private val classId: Byte,
    private val state: SeriesState,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> {
                val seriesDetail = state.series
                val imdbUrl = seriesDetail?.imdbUrl
                // Nothing opens when there is no series or it has no imdbUrl.
                if (imdbUrl != null) {
                    context.browserIntent(imdbUrl)
                }
            }

            else -> context.browserIntent("https://www.kinopoisk.ru/series/${state.series?.kpId}/")
        }
    }
}
