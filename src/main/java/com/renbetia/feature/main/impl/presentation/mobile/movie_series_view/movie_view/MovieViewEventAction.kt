/*
 * Wraps a MovieViewModel in no-argument callbacks for the movie screen. Each Unit callback sends
 * one fixed MovieUiAction through setEvent when invoked, so what the action does is decided inside
 * the view model. The likes provider instead reads the movie's likes straight from _movieUiState
 * when it is called, and yields null while the state holds no movie.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view

import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.MovieViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction.CloseCollectionsDialog
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction.OnAddToCollectionClicked
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction.OnDownloadSheetOpened
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction.ToggleCastExpanded

/**
 * Every call sends another OnAddToCollectionClicked, so repeated taps send repeated events.
 */
internal fun addToCollectionClickAction(viewModel: MovieViewModel): () -> Unit = {
    viewModel.setEvent(OnAddToCollectionClicked)
}

// Reads the likes of the movie currently held in the UI state.
internal fun movieLikesProvider(viewModel: MovieViewModel): () -> ContentLikes? = {
    viewModel._movieUiState.value.movie?.likes
}

/**
 * Sends the same ToggleCastExpanded object each time; how the expanded state changes is left to
 * the view model.
 */
internal fun toggleCastExpandedAction(viewModel: MovieViewModel): () -> Unit = {
    viewModel.setEvent(ToggleCastExpanded)
}

/**
 * Sends OnDownloadSheetOpened on each call.
 */
internal fun downloadSheetOpenedAction(viewModel: MovieViewModel): () -> Unit = {
    viewModel.setEvent(OnDownloadSheetOpened)
}

/**
 * Sends CloseCollectionsDialog on each call.
 */
internal fun closeCollectionsDialogAction(viewModel: MovieViewModel): () -> Unit = {
    viewModel.setEvent(CloseCollectionsDialog)
}
