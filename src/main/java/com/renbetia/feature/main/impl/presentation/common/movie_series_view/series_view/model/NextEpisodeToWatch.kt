/*
 * Identifies the next episode to watch by its season, episode index and release group.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model

data class NextEpisodeToWatch(
    val seasonNumber: String,
    val seasonId: Int,
    val episodeIndex: Int,
    val releaseGroup: String
)
