/*
 * Marks one episode watched or unwatched. The repository call runs on the repository's IO
 * dispatcher. On success the matching episode in the state is updated, and on error the error goes
 * to onError.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import kotlinx.coroutines.withContext

internal suspend fun SeriesViewModel.setEpisodeViewed(
    episodeId: Int,
    isViewed: Boolean
) {
    // The concrete SakhCastRepositoryImpl is needed for its dispatcher, and the cast throws for
    // any other implementation.
    val repo = this.sakhCastRepository as SakhCastRepositoryImpl

    val result = withContext(repo.ioDispatcher) {
        repo.setEpisodeViewed(episodeId, if (isViewed) 1 else 0)
    }

    when (result) {
        is MyResult.Success -> {
            setState {
                copy(
                    episodeList = this@setEpisodeViewed.getCurrentState().episodeList.map {
                        if (it.id == episodeId) it.copy(isViewed = if (isViewed) 1 else 0)
                        else it
                    }
                )
            }
        }
        is MyResult.Error -> {
            onError(result.error)
        }
    }
}
