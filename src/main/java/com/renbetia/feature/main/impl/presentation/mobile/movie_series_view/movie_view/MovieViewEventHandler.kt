/*
 * Builds single-argument callbacks tied to a MovieViewModel. The favorite, vote and collection
 * callbacks wrap their argument in a MovieUiAction and hand it to setEvent. The likes callback
 * skips events and writes into _movieUiState with update, which applies the copy atomically and
 * leaves the movie null if none is loaded.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view

import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.MovieViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction
import kotlinx.coroutines.flow.update

/**
 * The id is passed into OnFavoriteButtonClicked as it is.
 */
internal fun favoriteButtonClickHandler(viewModel: MovieViewModel): (String) -> Unit = { id ->
    viewModel.setEvent(MovieUiAction.OnFavoriteButtonClicked(id))
}

// Replaces the likes of the current movie in the UI state.
internal fun likesUpdateHandler(viewModel: MovieViewModel): (ContentLikes) -> Unit = { likes ->
    viewModel._movieUiState.update { state ->
        state.copy(movie = state.movie?.copy(likes = likes))
    }
}

internal fun voteClickHandler(viewModel: MovieViewModel): (LikeVote) -> Unit = { vote ->
    viewModel.setEvent(MovieUiAction.OnVoteClicked(vote))
}

/**
 * collectionId goes in as it is, e.g. 7 becomes OnCollectionSelected(7).
 */
internal fun collectionSelectedHandler(viewModel: MovieViewModel): (Int) -> Unit = { collectionId ->
    viewModel.setEvent(MovieUiAction.OnCollectionSelected(collectionId))
}
