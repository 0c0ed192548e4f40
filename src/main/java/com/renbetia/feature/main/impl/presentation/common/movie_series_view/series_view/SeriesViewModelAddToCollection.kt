/*
 * Extension functions on SeriesViewModel that call the collections, episodes and downloads
 * repositories and push results into _uiState. loadSeasonEpisodes is the main path: it loads a
 * season's episodes, flags the one holding the user's last media id, records a continue-watch
 * point, and picks the next episode once 70% is watched. When the current season has no further
 * episode, it launches a cancellable load of the following season. Repository errors go to
 * onError.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import androidx.lifecycle.viewModelScope
import com.renbetia.android.R
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.feature.collections.impl.data.addToCollection
import com.renbetia.feature.collections.impl.domain.model.AddToCollectionRequest
import com.renbetia.feature.downloads.impl.data.getSeasonDownloadInfo
import com.renbetia.feature.main.impl.domain.model.EpisodePlayer
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.UserContinueWatchSeries

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

internal suspend fun SeriesViewModel.addSeriesToCollection(collectionId: Int) {
    // Without a loaded series there is no id to send, so nothing happens and the dialog stays
    // open.
    val id = getCurrentState().series?.id ?: return

    // The dialog is hidden before the request, so it closes whether the call succeeds or fails.
    _uiState.update { getCurrentState().copy(isCollectionsDialogVisible = false) }

    when (val result = collectionsRepository.addToCollection(
        collectionId, AddToCollectionRequest(
            ContentType.Series, id
        )
    )) {
        is MyResult.Error -> onError(result.error)
        is MyResult.Success -> {
            SnackbarEvent.sendEvent(R.string.series_added_to_collection)
        }
    }
}

internal suspend fun SeriesViewModel.loadSeasonEpisodes(seasonId: Int) {
    // The loading flag is cleared in both result branches below.
    _uiState.update { getCurrentState().copy(isEpisodesLoading = true) }

    when (val result: MyResult<List<EpisodePlayer>, DataError> =
        sakhCastRepository.getSeriesEpisodesBySeasonId(seasonId)) {

        is MyResult.Success -> {
            val userLastMediaId: Int? = getCurrentState().series?.userLastMediaId
            // An episode is flagged as last watched when any of its rgs entries has the series'
            // userLastMediaId; a null id matches nothing.
            val episodeList: List<EpisodePlayer> = result.data.map { episode ->
                episode.copy(isLastWatched = episode.rgs.any { it.id == userLastMediaId })
            }

            _uiState.update { getCurrentState().copy(episodeList = episodeList, isEpisodesLoading = false) }

            // Read back from state after the update, so the scan below works on the flagged list.
            val currentEpisodeList: List<EpisodePlayer> = getCurrentState().episodeList
            val userLastId = getCurrentState().series?.userLastMediaId
            // Missing season id and time fall back to 0, so a zero time never reaches the 70%
            // threshold.
            val lastSeasonId: Int = getCurrentState().series?.userLastSeasonId ?: 0
            val currentTime: Int = getCurrentState().series?.userLastMediaTime ?: 0

            // Every rg matching userLastId writes state, so if several match, the last one scanned
            // wins.
            currentEpisodeList.forEachIndexed { index, episode ->
                episode.rgs.forEach { rg ->
                    if (userLastId != null && rg.id == userLastId) {

                        // mediaIndex falls back to 1 when the episode's index string is not a
                        // number.
                        val userContinueWatch: UserContinueWatchSeries = UserContinueWatchSeries(
                            seasonId = lastSeasonId,
                            position = currentTime,
                            mediaIndex = episode.index.toIntOrNull() ?: 1,
                            releaseGroup = rg.rg
                        )

                        val currentRg: String? = rg.rg
                        val currentDuration = episode.duration

                        // The next episode is offered once 70% of the current one has been watched
                        val nextEpisode = if (currentDuration != null && !(currentDuration <= 0.0)) {
                            // Example: duration 1000 gives threshold 700, so a saved time of 700
                            // or more moves on, while 699 leaves nextEpisode null.
                            val threshold = currentDuration * 0.7
                            if (!(currentTime < threshold)) {
                                val nextInSeason = currentEpisodeList.getOrNull(index + 1)
                                if (nextInSeason != null) {
                                    // The season label defaults to "1" when the series has no
                                    // userLastSeason.
                                    val nextSeason = getCurrentState().series?.userLastSeason ?: "1"
                                    SeriesViewModel.toNextEpisodeToWatch(nextInSeason, lastSeasonId, nextSeason, currentRg.orEmpty())
                                } else {
                                    // The next season is the entry after the one whose id equals
                                    // userLastSeasonId; an unknown id or the last season yields no
                                    // candidate.
                                    val seasonsList = getCurrentState().series?.seasons ?: emptyList()
                                    val currentSeasonIndex =
                                        seasonsList.indexOfFirst { it.id == lastSeasonId }
                                    val nextSeasonCandidate = if (currentSeasonIndex >= 0) {
                                        seasonsList.getOrNull(currentSeasonIndex + 1)
                                    } else null
                                    if (nextSeasonCandidate != null) {
                                        val userLastMediaId = getCurrentState().series?.userLastMediaId
                                        // Any earlier next-season load is cancelled so only one
                                        // runs at a time.
                                        nextSeasonEpisodesJob?.cancel()
                                        nextSeasonEpisodesJob = viewModelScope.launch {
                                            loadNextSeason(nextSeasonCandidate, userLastMediaId, currentRg)
                                        }
                                        // Until that load finishes, an existing nextEpisodeToWatch
                                        // is kept only if it already belongs to the candidate
                                        // season; otherwise it is cleared.
                                        val existing = getCurrentState().nextEpisodeToWatch
                                        if (existing?.seasonId == nextSeasonCandidate.id) existing else null
                                    } else null
                                }
                            } else null
                        } else null

                        _uiState.update {
                            getCurrentState().copy(
                                userContinueWatchSeries = userContinueWatch,
                                nextEpisodeToWatch = nextEpisode,
                            )
                        }
                    }
                }
            }
        }

        is MyResult.Error -> {
            // On failure the episode list is left as it was and only the loading flag is reset.
            _uiState.update { getCurrentState().copy(isEpisodesLoading = false) }
            onError(result.error)
        }
    }
}

/**
 * Returns the raw repository result without touching UI state.
 */
internal suspend fun SeriesViewModel.fetchSeasonEpisodes(seasonId: Int) =
    sakhCastRepository.getSeriesEpisodesBySeasonId(seasonId)

/**
 * The download lookup runs on the repository's own ioDispatcher rather than the caller's context.
 */
internal suspend fun SeriesViewModel.loadDownloads(seasonId: Int) = withContext(downloadsRepository.ioDispatcher) {
    downloadsRepository.getSeasonDownloadInfo(seasonId)
}
