/*
 * Seeds the season state from series.userLastSeasonId, falling back to 0 when the series or that
 * id is null.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.runtime.MutableIntState

import com.renbetia.android.model.Series

internal fun initSeasonId(series: Series?, seasonId: MutableIntState) {
    seasonId.intValue = series?.userLastSeasonId ?: 0
}
