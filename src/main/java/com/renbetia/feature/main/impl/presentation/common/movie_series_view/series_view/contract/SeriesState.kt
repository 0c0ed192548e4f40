/*
 * Holds the whole immutable UI state of the series screen: loading and dialog flags, the loaded
 * series and its episodes, the selected season, favorite and collection data, voices, per-episode
 * download states and the download panel. As a data class it is updated by copying with changed
 * fields. The body properties are computed once per instance from the constructor values, so each
 * copy derives them again and they stay consistent.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract

import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.main.impl.domain.model.EpisodePlayer
import com.renbetia.feature.main.impl.domain.model.Series
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.model.CollectionShortUi
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.NextEpisodeToWatch
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SelectedFavType
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.UserContinueWatchSeries
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.VoicesState

data class SeriesState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isNoContentDialogVisible: Boolean,
    val isRgsListExpanded: Boolean,
    val isSingleRgAdDialogVisible: Boolean,
    val singleRgAdDialogName: String,
    val seasonNumberPassed: String,
    val episodeClicked: EpisodePlayer?,
    val selectedFavType: SelectedFavType,
    val series: Series?,
    val episodeList: List<EpisodePlayer>,
    val isEpisodesLoading: Boolean?,
    val isFavorite: Boolean,
    val currentSeasonId: Int,
    val currentSeasonNumber: String,
    val userContinueWatchSeries: UserContinueWatchSeries,
    val nextEpisodeToWatch: NextEpisodeToWatch?,

    val voices: VoicesState,
    val isCastExpanded: Boolean,

    val isCollectionsLoading: Boolean,
    val isCollectionsDialogVisible: Boolean,
    val userCollections: List<CollectionShortUi>,

    val episodeDownloadStates: Map<Int, ItemDownloadState>,
    val downloadPanel: SeriesDownloadPanel?,
    val isYouTubeAvailable: Boolean
) : UIState {
    /**
     * Null unless isFavorite is true, so the selected kind's key is exposed only for favorites.
     */
    val favoriteKind: String? = if (isFavorite) selectedFavType.key else null
    /**
     * Label for the season picker; for example, currentSeasonNumber "2" gives "Сезон 2".
     */
    val seasonSelectedString: String = "Сезон $currentSeasonNumber"
    val year = series?.let {
        // A yearEnd of 0 means the range is open-ended: year 2019 with yearEnd 0 gives "2019 -
        // ...", and yearEnd 2021 gives "2019 - 2021". With no series loaded, the result is "- -
        // -".
        if (it.yearEnd == 0) {
            "${it.year} - ..."
        } else {
            "${it.year} - ${it.yearEnd}"
        }
    } ?: "- - -"

    /**
     * True if either rating is non-zero, and a missing series or rating counts as 0.0; for
     * example, imdbRating 0.0 with kpRating 7.1 gives true, while both 0.0 gives false.
     */
    val isRatingExists: Boolean =
        if ((series?.imdbRating ?: 0.0) == 0.0) (series?.kpRating ?: 0.0) != 0.0 else true
}
