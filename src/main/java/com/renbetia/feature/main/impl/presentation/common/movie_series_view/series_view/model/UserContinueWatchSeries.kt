/*
 * Groups a season id, position, media index and release group for continuing a series.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model

data class UserContinueWatchSeries(
    val seasonId: Int,
    val position: Int,
    val mediaIndex: Int,
    val releaseGroup: String
)
