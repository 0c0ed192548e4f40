/*
 * Actions the movie screen sends to its view model. They cover loading and refreshing the movie,
 * voting, favorites and the cast toggle. They also cover the add-to-collection dialog and each
 * step of the download sheet, from opening through quality choice, confirmation, pause, retry and
 * removal to watching offline. The stateless actions are data objects equal by type alone, and the
 * others compare by their single value.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract

import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.main.impl.domain.model.LikeVote

sealed interface MovieUiAction : UIAction {
    data object GetFullMovie : MovieUiAction
    data object RefreshMovie : MovieUiAction
    data class OnVoteClicked(val vote: LikeVote) : MovieUiAction
    data class OnFavoriteButtonClicked(val kind: String) : MovieUiAction
    data object ToggleCastExpanded : MovieUiAction
    data object OnAddToCollectionClicked : MovieUiAction
    data object CloseCollectionsDialog : MovieUiAction
    data class OnCollectionSelected(val collectionId: Int) : MovieUiAction
    data object OnDownloadSheetOpened : MovieUiAction
    data object OnDownloadSheetDismissed : MovieUiAction
    data class OnDownloadQualitySelected(val option: DownloadQualityOption) : MovieUiAction
    data object OnDownloadConfirmClicked : MovieUiAction
    data object OnDownloadTogglePauseClicked : MovieUiAction
    data object OnDownloadRetryClicked : MovieUiAction
    data object OnDownloadRemoveClicked : MovieUiAction
    data object OnWatchOfflineClicked : MovieUiAction
}
