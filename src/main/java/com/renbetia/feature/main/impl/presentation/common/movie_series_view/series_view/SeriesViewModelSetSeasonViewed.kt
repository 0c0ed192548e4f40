/*
 * Two suspend extensions mark a whole season or a whole series watched or unwatched. Each maps the
 * flag to 1 or 0, calls the repository on its IO dispatcher and posts a snackbar message. On
 * success it sets every episode in the state's list to that value, and on error it hands the error
 * to onError.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import com.renbetia.android.R
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import kotlinx.coroutines.withContext

internal suspend fun SeriesViewModel.setSeasonViewed(isViewed: Boolean) {
    val value = if (isViewed) 1 else 0
    val repo = this.sakhCastRepository as SakhCastRepositoryImpl
    // The season is the one selected in the state, read before the repository call.
    val currentSeasonId = this.getCurrentState().currentSeasonId
    val result = withContext(repo.ioDispatcher) {
        repo.setSeriesSeasonViewed(currentSeasonId, value)
    }
    val messageRes =
        if (isViewed) R.string.season_marked_watched else R.string.season_marked_unwatched
    // The snackbar is sent before the result is checked, so it also shows on error.
    SnackbarEvent.sendEvent(messageRes)
    when (result) {
        is MyResult.Success -> {
            setState {
                copy(
                    episodeList = this@setSeasonViewed.getCurrentState().episodeList.map {
                        // Every episode in the current list is overwritten, with no id check.
                        it.copy(isViewed = value)
                    }
                )
            }
        }
        is MyResult.Error -> {
            onError(result.error)
        }
    }
}

internal suspend fun SeriesViewModel.setSeriesViewed(isViewed: Boolean) {
    val value = if (isViewed) 1 else 0
    val repo = this.sakhCastRepository as SakhCastRepositoryImpl
    // With no series loaded, the id falls back to an empty string.
    val tvShowId = this.getCurrentState().series?.tvShow ?: ""
    val result = withContext(repo.ioDispatcher) {
        repo.setTvShowViewed(tvShowId, value)
    }
    val messageRes =
        if (isViewed) R.string.series_marked_watched else R.string.series_marked_unwatched
    // As with the season, the message is sent whatever the result.
    SnackbarEvent.sendEvent(messageRes)
    when (result) {
        is MyResult.Success -> {
            setState {
                copy(
                    episodeList = this@setSeriesViewed.getCurrentState().episodeList.map {
                        it.copy(isViewed = value)
                    }
                )
            }
        }
        is MyResult.Error -> {
            onError(result.error)
        }
    }
}
