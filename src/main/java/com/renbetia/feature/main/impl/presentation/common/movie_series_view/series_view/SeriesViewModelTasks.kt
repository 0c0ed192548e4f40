/*
 * Extension functions on SeriesViewModel that do the suspend work behind the series screen:
 * loading the series with its episodes and voices, the user's collections and free download space,
 * and saving voice and notification favorites. Each call goes to a repository that returns
 * MyResult. On Success the screen state is replaced by a changed copy, and on Error the matching
 * loading flags are cleared and the error is passed to onError. The saves read series, voices and
 * the favorite kind from currentState, so they rely on state that getFullSeries has already
 * filled. saveVoiceSubscription starts loadCollections in viewModelScope after its request,
 * whatever the result.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import androidx.lifecycle.viewModelScope
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.domain.model.FavoritesRequest
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.model.CollectionShortUi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal suspend fun SeriesViewModel.checkYouTubeAvailability() {
        // Only a positive check writes the flag, so when YouTube is unavailable isYouTubeAvailable
        // keeps its earlier value.
        if (youTubeAvailability.isAvailable()) {
            _uiState.value = currentState.copy(isYouTubeAvailable = true)
        }
    }

/**
 * Loads the series; a refresh ([isRefresh]) also ends the pull indicator. The season shown is the
 * user's last one, else the first.
 */
internal suspend fun SeriesViewModel.getFullSeries(isRefresh: Boolean = false) {
        sakhCastRepository.getFullSeries(seriesValue.seriesAlphaId).let { result ->
            when (result) {
                is MyResult.Success -> {
                    setState(SeriesViewModelGetFullSeriesLambda0(result, this, isRefresh))

                    val serialCardFavoritesStore = cardFavoritesStore
                    val serialId = result.data.id
                    // null when the series has no favorite entry at all
                    val kind = result.data.userFavoriteInSeries?.let { it.kind ?: "" }
                    // The store can get three values here: null for no entry, an empty kind for an
                    // entry without one, or the kind itself.
                    serialCardFavoritesStore.setSeriesKind(serialId, kind)

                    if (result.data.seasons.isNotEmpty()) {
                        getSeriesEpisodesBySeasonId(currentState.currentSeasonId)
                    }

                    getVoices(result.data.userFavoriteInSeries?.voices ?: emptyList<Int>(), true)
                }

                is MyResult.Error -> {
                    // Both flags are cleared, so either a first load or a pull-to-refresh stops
                    // its indicator on failure.
                    _uiState.value = currentState.copy(isLoading = false, isRefreshing = false)
                    onError(result.error)
                }
            }
        }
    }

/**
 * The repository value is returned unchanged, and no screen state is touched.
 */
internal suspend fun SeriesViewModel.loadFreeSpace() =
        downloadsRepository.getFreeSpaceBytes()

internal suspend fun SeriesViewModel.loadCollections() {
        _uiState.value =
            currentState.copy(isCollectionsLoading = true)
        // Asks for the first page of up to 100 of the current user's collections, with no items
        // inside them.
        collectionsRepository.getCollections(
            page = 0,
            collectionsAmount = 100,
            itemsAmount = 0,
            userId = "self",
        ).let { result ->
            when (result) {
                is MyResult.Success -> {
                    // Only each collection's id and title are kept for the screen.
                    setState { copy(userCollections = result.data.collections.map { CollectionShortUi(it.id, it.title) }) }
                }

                is MyResult.Error -> {
                    _uiState.value =
                        currentState.copy(isCollectionsLoading = false)
                    onError(result.error)
                }
            }
        }
    }

internal suspend fun SeriesViewModel.saveVoiceSubscription() {
        // An unknown series is sent as id 0 with an empty kind. Only voices whose map value
        // is true are sent, by their number in the voices list (from 1).
        val allVoices = currentState.voices.voicesMap.keys.toList()
        // Example: keys A, B, C with values true, false, true give voices [1, 3], because indexOf
        // gives the 0-based key position.
        sakhCastRepository.addSeriesFavorite(
            currentState.series?.id ?: 0,
            FavoritesRequest(
                kind = currentState.series?.userFavoriteInSeries?.kind
                    ?: "",
                voices = currentState.voices.voicesMap.filterValues { it }.keys.map { allVoices.indexOf(it) + 1 },
            ),
        ).let { result ->
            when (result) {
                is MyResult.Success -> {
                    // Success only closes the voices bottom sheet; the voice map stays as the user
                    // set it.
                    _uiState.value = currentState.copy(
                        voices = currentState.voices.copy(
                            isBottomSheetOpened = false,
                        ),
                    )
                }

                is MyResult.Error -> {
                    onError(result.error)
                }
            }
        }.also {
            // Runs in a new coroutine that is not awaited, so this function can return before the
            // collections reload.
            viewModelScope.launch {
                loadCollections()
            }
        }
    }

internal suspend fun SeriesViewModel.updateFavoritesNotify() {
        // Kept so that a failed request can put the switch back.
        val previousNotify = currentState.voices.isNotify
        // The flag is flipped before the request, so the notify value sent below is already the
        // new one.
        setState {
            copy(
                voices = currentState.voices.copy(
                    isNotify = currentState.voices.isNotify.not(),
                ),
            )
        }

        // Exceptions from the request restore the previous flag; other than cancellation they are
        // printed and not rethrown.
        try {
            sakhCastRepository.addSeriesFavorite(
                currentState.series?.id ?: 0,
                FavoritesRequest(
                    kind = currentState.series?.userFavoriteInSeries?.kind
                        ?: "",
                    notify = if (currentState.voices.isNotify) 1 else 0,
                    voices = emptyList(),
                ),
            ).let { result ->
                when (result) {
                    is MyResult.Success -> {
                        // The server's answer decides the final flag, where 1 means on.
                        setState {
                            copy(
                                voices = currentState.voices.copy(
                                    isNotify = result.data.notify == 1,
                                ),
                            )
                        }
                    }

                    is MyResult.Error -> {
                        setState { copy(voices = currentState.voices.copy(isNotify = previousNotify)) }
                        onError(result.error)
                    }
                }
            }
        } catch (e: Exception) {
            setState { copy(voices = currentState.voices.copy(isNotify = previousNotify)) }
            // Cancellation is rethrown after the flag is restored, so the coroutine still stops.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
    }
