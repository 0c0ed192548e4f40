/*
 * Carries the arguments for starting playback as one serializable value; only contentType and
 * title are required, while movie, series and offline fields default to empty strings, zero or
 * false.
 */
package com.renbetia.core.presentation.common.designsystem

import com.renbetia.core.domain.model.ContentType
import kotlinx.serialization.Serializable

/**
 * Lets kotlinx.serialization encode and decode all these arguments as one object.
 */
@Serializable
data class PlayerScreen(
    val contentType: ContentType,
    val title: String,
    val position: Int = 0,
    val startMode: PlayerStartMode = PlayerStartMode.Ask,
    val movieHls: String = "",
    val movieAlphaId: String = "",
    val movieId: Int = 0,
    val seriesSeasonId: Int = 0,
    val seriesEpisodeChosenIndex: Int = 0,
    val seriesRgChosen: String = "",
    val seriesSeasonNumber: String = "",
    val seriesAlphaId: String = "",
    val isOffline: Boolean = false,
    val offlineMediaId: Int = 0,
)
