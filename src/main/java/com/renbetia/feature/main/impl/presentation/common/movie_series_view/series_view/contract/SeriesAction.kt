/*
 * Defines the closed set of user intents that a series screen can emit, each one a UIAction. Data
 * classes carry payloads such as an episode, season, voice name, vote or collection id, while data
 * objects mark events that carry no payload. Because the interface is sealed, a `when` over
 * SeriesAction can be exhaustive, so adding a case makes every such `when` handle it.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract

import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.main.impl.domain.model.EpisodePlayer
import com.renbetia.feature.main.impl.domain.model.LikeVote

sealed interface SeriesAction : UIAction {
    /**
     * The season travels as a String seasonNumber here, not as the Int seasonId that
     * OnSeasonChangeClicked also carries.
     */
    data class OnEpisodeClicked(
        val seriesEpisode: EpisodePlayer,
        val seasonNumber: String,
    ) : SeriesAction

    /**
     * Adds the chosen rgName to the same episode and season data that OnEpisodeClicked carries.
     */
    data class OnRgClicked(
        val seriesEpisode: EpisodePlayer,
        val rgName: String,
        val seasonNumber: String,
    ) : SeriesAction

    data object HideRgsList : SeriesAction
    data object CloseSingleRgAdDialog : SeriesAction
    data object ToggleVoicesBottomSheet : SeriesAction
    data object ToggleAllVoicesButton : SeriesAction
    /**
     * A single voice is identified only by its name string.
     */
    data class OnToggleVoice(val voice: String) : SeriesAction
    /**
     * Carries both an Int seasonId and a String seasonNumber.
     */
    data class OnSeasonChangeClicked(val seasonId: Int, val seasonNumber: String) : SeriesAction
    data object OnWatchWithAdClicked : SeriesAction

    data object ToggleIsNotify : SeriesAction
    data object ToggleCastExpanded : SeriesAction

    data class OnRefresh(val showIndicator: Boolean) : SeriesAction
    /**
     * voicesList defaults to an empty list, so a caller that passes only kind sends no voices.
     */
    data class OnFavoriteButtonPushed(val kind: String, val voicesList: List<String> = emptyList()) : SeriesAction
    data class OnVoteClicked(val vote: LikeVote) : SeriesAction

    data object OnSubscribeVoices : SeriesAction

    data object CloseNoContentDialog : SeriesAction
    data object CloseCollectionsDialog : SeriesAction
    data object OnAddToCollectionClicked : SeriesAction
    data class OnCollectionSelected(val collectionId: Int) : SeriesAction

    // Viewed progress
    data class SetEpisodeViewed(val episodeId: Int, val isViewed: Boolean) : SeriesAction
    data class SetSeasonViewed(val isViewed: Boolean) : SeriesAction
    data class SetSeriesViewed(val isViewed: Boolean) : SeriesAction

    // Download panel actions
    data object OnDownloadPanelOpened : SeriesAction
    data object OnDownloadPanelDismissed : SeriesAction
    data class OnDownloadPanelSeasonSelected(val seasonId: Int, val seasonNumber: String) : SeriesAction
    data class OnDownloadPanelRgSelected(val rgName: String) : SeriesAction
    /**
     * Download-panel episodes are identified by an Int mediaId rather than by an EpisodePlayer.
     */
    data class OnDownloadEpisodeToggled(val mediaId: Int) : SeriesAction
    data object OnDownloadToggleAllClicked : SeriesAction
    /**
     * DownloadQualityOption comes from the downloads feature's domain model.
     */
    data class OnDownloadQualitySelected(val option: DownloadQualityOption) : SeriesAction
    data object OnDownloadConfirmClicked : SeriesAction
}
