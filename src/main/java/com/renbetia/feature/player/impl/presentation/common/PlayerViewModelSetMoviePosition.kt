package com.renbetia.feature.player.impl.presentation.common

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.feature.main.impl.domain.model.FavoritesRequest
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.SeriesViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SelectedFavType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Saves the movie position every 10 seconds while the player is playing.
private suspend fun PlayerViewModel.trackMoviePosition() {
    // Runs until the calling coroutine is cancelled; each delay is where cancellation takes
    // effect.
    while (true) {
        if (!player.isPlaying) {
            // While paused, only waits and checks again, so nothing is saved and the loop does not
            // spin.
            delay(10_000)
            continue
        }
        // The position is read after the wait, so it is taken even if playback paused during those
        // 10 seconds.
        delay(10_000)
        val movieAlphaId = currentState.movieAlphaId
        // Milliseconds to whole seconds, rounded down: 95_900 ms saves 95.
        val posSec = (player.currentPosition / 1000L).toInt()
        if (isOffline) {
            // Offline there is no network call. Without a download id, only the state is updated.
            offlineMovieDownloadId?.let { id ->
                offlineContentRepository.setSeriesEpisodePosition(
                    id, posSec, playerDurationSec())
            }
            setState { currentState.positionUpdated(posSec) }
            continue
        }
        val result = playerRepository.setMoviePosition(movieAlphaId, posSec)
        when (result) {
            is MyResult.Success -> {
                // A successful save removes the queued sync entry for this movie, keyed
                // "movie:<id>".
                watchProgressSyncQueue.dao.delete("movie:$movieAlphaId")
            }
            is MyResult.Error -> {
                val err = result.error
                // Only a lost connection shows a snackbar; other errors are dropped and the loop
                // carries on.
                if (err.kind == DataError.Network.Kind.NO_CONNECTION) {
                    SnackbarEvent.snackBarChannel.trySend(err.asSnackbarMessage())
                    // Launched separately so this loop is not held up.
                    viewModelScope.launch { onNewFingerprintFound() }
                }
            }
        }
        // The state takes the new position even when saving failed.
        setState { currentState.positionUpdated(posSec) }
    }
}

// Adds the series to favorites with the given type, or removes it when the type is "delete".
private suspend fun SeriesViewModel.setSeriesFavorite(type: String) {
    val request = FavoritesRequest(type, emptyList())
    // A missing series falls back to id 0.
    val seriesId = currentState.series?.id ?: 0
    if (type == "delete") {
        when (val result = sakhCastRepository.deleteSeriesFavorite(seriesId)) {
            is MyResult.Success -> {
                val state = currentState.copy(
                    selectedFavType = SelectedFavType("", ""),
                    isFavorite = false
                )
                _uiState.update { state }
                cardFavoritesStore.setSeriesKind(seriesId, null)
                // Reads the state again after the update above.
                getVoices(currentState.series?.userFavoriteInSeries?.voices ?: emptyList(), false)
            }
            is MyResult.Error -> onError(result.error)
        }
        return
    }
    when (val result = sakhCastRepository.addSeriesFavorite(seriesId, request)) {
        is MyResult.Success -> {
            val state = currentState.copy(
                selectedFavType = SeriesViewModel.mapFavType(type),
                isFavorite = true
            )
            _uiState.update { state }
            cardFavoritesStore.setSeriesKind(seriesId, type)
        }
        is MyResult.Error -> onError(result.error)
    }
}

// Jumps to the page without animation once, then animates later page changes.
private suspend fun scrollPagerToPage(
    pagerState: PagerState,
    page: Int,
    scrollInstantly: MutableState<Boolean>,
) {
    if (!scrollInstantly.value) {
        pagerState.animateScrollToPage(page, animationSpec = tween(durationMillis = 600))
        return
    }
    pagerState.scrollToPage(page)
    // Cleared only after the instant jump, so later calls animate over 600 ms.
    scrollInstantly.value = false
}
