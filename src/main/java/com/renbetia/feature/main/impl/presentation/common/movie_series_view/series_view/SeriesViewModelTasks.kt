package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import androidx.lifecycle.viewModelScope
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.domain.model.FavoritesRequest
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import kotlinx.coroutines.launch

private suspend fun SeriesViewModel.checkYouTubeAvailability() {
        if (youTubeAvailability.isAvailable()) {
            _uiState.value = (currentState as SeriesState).copy(isYouTubeAvailable = false)
        }
    }

private suspend fun SeriesViewModel.getFullSeries() {
        _uiState.value = (currentState as SeriesState).copy(isLoading = true)
        sakhCastRepository.getFullSeries(seriesValue.seriesAlphaId).let { result ->
            when (result) {
                is MyResult.Success -> {
                    setState { state ->
                        val data = result.data
                        state.copy(
                            isLoading = false,
                            series = data,
                            cardViewData = data.toSerialCardViewData(msg = result.msg),
                            seasons = data.seasons,
                            currentSeasonId = if (data.seasons.isNotEmpty()) {
                                // An activatedSeasonId of 0 means no season was chosen, so the
                                // first key in the seasons map is used instead.
                                if (seriesValue.activatedSeasonId == 0) {
                                    data.seasons.keys.first()
                                } else {
                                    seriesValue.activatedSeasonId
                                }
                            } else {
                                // With no seasons the requested id is kept as is, even when it is
                                // 0.
                                seriesValue.activatedSeasonId
                            },
                            episodes = if (seriesValue.isBookmarks) {
                                // In bookmarks mode only episodes with a favorite entry remain.
                                // Seasons left with no episodes still stay in the map as empty
                                // lists.
                                data.seasons.mapValues {
                                    it.value.filter { episode ->
                                        episode.userFavoriteInEpisode != null
                                    }
                                }.toMap(mutableMapOf())
                            } else {
                                data.seasons
                            },
                        )
                    }

                    val serialCardFavoritesStore = cardFavoritesStore
                    val serialId = result.data.id
                    // null when the series has no favorite entry at all
                    val kind = result.data.userFavoriteInSeries?.let { it.kind ?: "" }
                    // A favorite entry with no kind is stored as an empty string, so it stays
                    // distinct from a series that has no entry at all.
                    serialCardFavoritesStore.setSeriesKind(serialId, kind)

                    if (result.data.seasons.isNotEmpty()) {
                        // This reads the season id that the setState above resolved, so that
                        // update has to run first.
                        getSeriesEpisodesBySeasonId((currentState as SeriesState).currentSeasonId)
                    }

                    // With no favorite entry an empty voice list is passed.
                    getVoices(result.data.userFavoriteInSeries?.voices ?: emptyList(), true)
                }

                is MyResult.Error -> {
                    _uiState.value = (currentState as SeriesState).copy(isLoading = false)
                }
            }
        }
    }

private suspend fun SeriesViewModel.loadFreeSpace() =
        downloadsRepository.getFreeSpaceBytes()

private suspend fun SeriesViewModel.loadCollections() {
        _uiState.value =
            (currentState as SeriesState).copy(isCollectionsLoading = true)
        // Only a single page of up to 100 collections is requested.
        collectionsRepository.getCollections(
            page = 0,
            perPage = 100,
            mediaType = 0,
            collection = "self",
        ).let { result ->
            when (result) {
                is MyResult.Success -> {
                    setState { it.copy(myCollections = result.data.filterSystemCollections()) }
                }

                is MyResult.Error -> {
                    _uiState.value =
                        (currentState as SeriesState).copy(isCollectionsLoading = false)
                    onError(result.error)
                }
            }
        }
    }

private suspend fun SeriesViewModel.addToCollectionFromVoices() {
        // An unknown series is sent as id 0 with an empty collection. Only voices whose map value
        // is true are sent.
        sakhCastRepository.addToCollection(
            mediaId = (currentState as SeriesState).series?.id ?: 0,
            favoritesRequest = FavoritesRequest(
                collection = (currentState as SeriesState).series?.userFavoriteInSeries?.kind
                    ?: "",
                voices = (currentState as SeriesState).voices.voicesMap.filterValues { it }.keys.toList(),
            ),
        ).let { result ->
            when (result) {
                is MyResult.Success -> {
                    _uiState.value = (currentState as SeriesState).copy(
                        voices = (currentState as SeriesState).voices.copy(
                            openVoicesDialog = false,
                        ),
                    )
                }

                is MyResult.Error -> {
                    onError(result.error)
                }
            }
        }.also {
            // Collections are reloaded in a separate coroutine whether the request succeeded or
            // failed.
            viewModelScope.launch {
                loadCollections()
            }
        }
    }

private suspend fun SeriesViewModel.updateFavoritesNotify() {
        // The notify flag is flipped before the request so the request below sends the new value.
        // On success it is replaced by the server's notify value.
        setState {
            it.copy(
                voices = (currentState as SeriesState).voices.copy(
                    isNotify = (currentState as SeriesState).voices.isNotify.not(),
                ),
            )
        }

        // Exceptions from the request are printed and not rethrown, so the flipped flag stays in
        // place.
        try {
            sakhCastRepository.addToCollection(
                mediaId = (currentState as SeriesState).series?.id ?: 0,
                favoritesRequest = FavoritesRequest(
                    collection = (currentState as SeriesState).series?.userFavoriteInSeries?.kind
                        ?: "",
                    notify = if ((currentState as SeriesState).voices.isNotify) 1 else 0,
                    voices = emptyList(),
                ),
            ).let { result ->
                when (result) {
                    is MyResult.Success -> {
                        setState {
                            it.copy(
                                voices = (currentState as SeriesState).voices.copy(
                                    isNotify = result.data.notify == 1,
                                ),
                            )
                        }
                    }

                    is MyResult.Error -> {
                        onError(result.error)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
