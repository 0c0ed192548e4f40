/*
 * Drives the series details screen. It reads the series route from saved state and, on creation,
 * starts loading the series, the YouTube check, per-season download states and voice filtering. It
 * then turns each SeriesAction into state copies, SeriesEffect values or launched coroutines. All
 * screen state lives in the BaseViewModel's currentState and is replaced through setState copies.
 * The download panel is a small state machine held in downloadPanel: it opens for a season, needs
 * both an rg and a quality before its episodes load, and on confirm builds EpisodeDownloadRequest
 * values for the downloads repository. Likes go through LikeVoteSync, which writes its counts back
 * into series.likes.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.DataError.Network
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.feature.collections.impl.data.CollectionsRepositoryImpl
import com.renbetia.feature.downloads.impl.data.DownloadsRepositoryImpl
import com.renbetia.feature.downloads.impl.data.OfflineContentRepositoryImpl
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.domain.model.EpisodeDownloadRequest
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import com.renbetia.feature.main.impl.data.repository.YouTubeAvailabilityImpl
import com.renbetia.feature.main.impl.data.repository.setSeriesLike
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.EpisodePlayer
import com.renbetia.feature.main.impl.domain.model.Series
import com.renbetia.feature.main.impl.presentation.common.LikeVoteSync
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesStore
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesEffect
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.NextEpisodeToWatch
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.PanelEpisode
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SelectedFavType
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.UserContinueWatchSeries
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.VoicesState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * The starting state comes from the companion's initialState. The repositories and stores are kept
 * as internal fields, so other code in the module can reach them through this instance.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalCoroutinesApi::class)
@HiltViewModel
internal class SeriesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val sakhCastRepository: SakhCastRepository,
    internal val collectionsRepository: CollectionsRepositoryImpl,
    internal val downloadsRepository: DownloadsRepositoryImpl,
    internal val offlineContentRepository: OfflineContentRepositoryImpl,
    internal val cardFavoritesStore: CardFavoritesStore,
    internal val youTubeAvailability: YouTubeAvailabilityImpl
) : BaseViewModel<SeriesState, SeriesAction, SeriesEffect>(
    initialState()
) {

    /**
     * Decoded once from the navigation route. Its seriesAlphaId is the fallback id in seriesTvShow
     * and the id put on every download request.
     */
    internal val seriesValue = savedStateHandle.toRoute<SeriesViewScreen>()
    internal var nextSeasonEpisodesJob: Job? = null
    internal var panelSeasonEpisodes: Pair<Int, List<PanelEpisode>>? = null

    /**
     * The first callback writes new like counts into the loaded series; if series is still null,
     * the state stays unchanged. The second callback does nothing. The third sends the vote
     * through setSeriesLike under the id from seriesTvShow, and failures go to onError.
     */
    private val likeVoteSync = LikeVoteSync(
        viewModelScope,
        { likes -> setState { copy(series = series?.copy(likes = likes.toLikes())) } },
        {},
        { vote -> (sakhCastRepository as SakhCastRepositoryImpl).setSeriesLike(vote, seriesTvShow()) },
        ::onError
    )

    /**
     * Each load runs in its own coroutine, so a long-running observer does not hold up getFullSeries.
     */
    init {
        viewModelScope.launch {
            getFullSeries()
        }
        viewModelScope.launch {
            checkYouTubeAvailability()
        }

        // Watches only currentSeasonId: distinctUntilChanged ignores unrelated state updates, and
        // transformLatest cancels the previous season's observation when the season changes. For
        // example, moving from season 12 to 15 stops collecting 12's download states and starts
        // collecting 15's. Each emission lands in episodeDownloadStates, which canEnqueue reads.
        uiState
            .map { it.currentSeasonId }
            .distinctUntilChanged()
            .transformLatest { seasonId ->
                emitAll(observeSeasonDownloadStates(seasonId))
            }.onEach { states ->
                setState { copy(episodeDownloadStates = states) }
            }.launchIn(viewModelScope)

        // The TextFieldState is captured once from the current state, so a TextFieldState put into
        // state later would not be watched. snapshotFlow emits the current text first and then
        // every change. Each text is split on single spaces, so "a b" becomes ["a", "b"] and empty
        // text becomes [""], and getVoices is called in filtering mode.
        val textFieldState = currentState.voices.textFieldState
        snapshotFlow { textFieldState.text }
            .onEach {
                getVoices(
                    it.split(" ").toList(),
                    true
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Pure UI toggles change state inline, and suspend work is launched in viewModelScope. The
     * call therefore returns before that work finishes, and launched jobs from different actions
     * may finish in any order.
     */
    override fun handleUIAction(
        action: SeriesAction
    ) {
        when (action) {

            // Launched so the suspend call does not block the action dispatch.
            SeriesAction.OnSubscribeVoices -> {
                viewModelScope.launch {
                    subscribeVoices()
                }
            }

            is SeriesAction.SetSeriesViewed -> {
                viewModelScope.launch {
                    setSeriesViewed(action.isViewed)
                }
            }

            // Flips the flag from its current value, so two quick taps bring it back where it
            // started.
            SeriesAction.ToggleAllVoicesButton -> {
                setState {
                    copy(voices = voices.copy(isSubscribeToAllVoices = !voices.isSubscribeToAllVoices))
                }
            }

            SeriesAction.ToggleVoicesBottomSheet -> {
                setState {
                    copy(voices = voices.copy(isBottomSheetOpened = !voices.isBottomSheetOpened))
                }
            }

            is SeriesAction.SetSeasonViewed -> {
                viewModelScope.launch {
                    setSeasonViewed(action.isViewed)
                }
            }

            is SeriesAction.SetEpisodeViewed -> {
                viewModelScope.launch {
                    setEpisodeViewed(action.episodeId, action.isViewed)
                }
            }

            is SeriesAction.OnRefresh -> {
                viewModelScope.launch {
                    refresh(action.showIndicator)
                }
            }

            SeriesAction.ToggleIsNotify -> {
                viewModelScope.launch {
                    updateFavoritesNotify()
                }
            }

            // Only hides the dialog; no other collection state is touched here.
            SeriesAction.CloseCollectionsDialog ->
                setState {
                    copy(
                        isCollectionsDialogVisible = false
                    )
                }

            SeriesAction.OnAddToCollectionClicked ->
                viewModelScope.launch {
                    addToCollection()
                }

            is SeriesAction.OnCollectionSelected ->
                viewModelScope.launch {
                    addSeriesToCollection(action.collectionId)
                }

            is SeriesAction.OnVoteClicked -> {
                // Not launched here: LikeVoteSync received viewModelScope at construction.
                likeVoteSync.vote(action.vote)
            }

            is SeriesAction.OnFavoriteButtonPushed ->
                viewModelScope.launch {
                    setFavorite(action.kind)
                }

            SeriesAction.ToggleCastExpanded -> setState { copy(isCastExpanded = !isCastExpanded) }

            // Clearing episodeClicked and the dialog name means a later OnWatchWithAdClicked
            // without a new episode click navigates with index 0 and an empty rg.
            SeriesAction.CloseSingleRgAdDialog -> setState {
                copy(
                    isSingleRgAdDialogVisible = false,
                    singleRgAdDialogName = "",
                    episodeClicked = null
                )
            }

            SeriesAction.HideRgsList -> setState { copy(isRgsListExpanded = false) }

            // The dialog is hidden first. The stored episode is then read and sent to the player,
            // and only after that are the stored name and episode cleared.
            SeriesAction.OnWatchWithAdClicked -> {
                setState { copy(isSingleRgAdDialogVisible = false) }

                // Must be read before the clearing setState below, or it would already be null.
                val episode = currentState.episodeClicked

                // This dialog only opens for episodes with exactly one rg, so the first rg is the
                // one chosen. seasonNumberPassed was stored by OnEpisodeClicked.
                setEffect(
                    SeriesEffect.NavigateToPlayer(
                        title = currentState.series?.name ?: "",
                        // The player finds the episode's saved position itself.
                        position = 0,
                        seriesSeasonId = currentState.currentSeasonId,
                        seriesEpisodeChosenIndex = episode?.index?.toInt() ?: 0,
                        seriesRgChosen = episode?.rgs?.get(0)?.rg ?: "",
                        seriesSeasonNumber = currentState.seasonNumberPassed,
                        seriesAlphaId = seriesTvShow(),
                    )
                )
                setState {
                    copy(
                        singleRgAdDialogName = "",
                        episodeClicked = null
                    )
                }
            }

            SeriesAction.OnDownloadPanelOpened -> {
                // A zero season id leaves the panel closed and loads nothing.
                val seasonId = currentState.currentSeasonId.takeIf { it != 0 } ?: return
                val seasonNumber = currentState.currentSeasonNumber

                // A fresh SeriesDownloadPanel replaces any earlier one, so earlier rg, quality and
                // episode selections are dropped.
                setState {
                    copy(
                        downloadPanel = SeriesDownloadPanel(
                            seasonId = seasonId,
                            seasonNumber = seasonNumber
                        )
                    )
                }
                // Launched after the panel exists, so whatever loadSeasonDownload does can find it
                // in state.
                viewModelScope.launch { loadSeasonDownload(seasonId) }
            }

            SeriesAction.OnDownloadPanelDismissed -> {
                setState {
                    copy(
                        downloadPanel = null
                    )
                }
            }

            is SeriesAction.OnDownloadPanelSeasonSelected -> {
                val seasonId = action.seasonId
                val seasonNumber = action.seasonNumber
                // Same reset as opening the panel: choosing another season starts a new panel with
                // no selections.
                setState {
                    copy(
                        downloadPanel = SeriesDownloadPanel(
                            seasonId = seasonId,
                            seasonNumber = seasonNumber
                        )
                    )
                }
                viewModelScope.launch { loadSeasonDownload(seasonId) }
            }

            is SeriesAction.OnDownloadPanelRgSelected -> {
                // Without an open panel there is nothing to update.
                val panel = currentState.downloadPanel ?: return
                // Повторный выбор того же RG (или тот же уже загружаемый) — игнорируем.
                if (panel.selectedRg == action.rgName &&
                    (panel.episodesLoaded || panel.episodesLoading)
                ) return

                // The rg alone is not enough to load; loadDownloadEpisodesIfReady also needs a
                // quality.
                setState {
                    copy(
                        downloadPanel = downloadPanel?.copy(selectedRg = action.rgName)
                    )
                }
                loadDownloadEpisodesIfReady()
            }

            // Only episodes that canEnqueue allows count. If all of them are already selected,
            // everything is cleared; otherwise exactly the allowed ones become selected. Example:
            // allowed {1, 2, 3} with {1} selected gives {1, 2, 3}, and a second press gives an
            // empty set. With no allowed episodes, containsAll is true and the selection is
            // cleared.
            SeriesAction.OnDownloadToggleAllClicked -> {
                setState {
                    copy(
                        downloadPanel = downloadPanel?.let { panel ->
                            val selectable = panel.episodes
                                .filter { canEnqueue(it) }
                                .map { it.mediaId }
                                .toSet()
                            panel.copy(
                                selectedMediaIds = if (panel.selectedMediaIds.containsAll(selectable)) {
                                    emptySet()
                                } else {
                                    selectable
                                }
                            )
                        }
                    )
                }
            }

            is SeriesAction.OnDownloadEpisodeToggled -> {
                // Unknown media ids are ignored.
                val mediaId = action.mediaId
                val panel = currentState.downloadPanel ?: return
                val episode = panel.episodes.firstOrNull { it.mediaId == mediaId } ?: return
                val isSelected = mediaId in panel.selectedMediaIds
                // Deselecting is always allowed. Selecting needs canEnqueue, so a queued or
                // finished episode cannot be added.
                if (isSelected || canEnqueue(episode)) {
                    setState {
                        copy(
                            downloadPanel = downloadPanel?.let {
                                it.copy(
                                    selectedMediaIds = if (isSelected) {
                                        it.selectedMediaIds - mediaId
                                    } else {
                                        it.selectedMediaIds + mediaId
                                    }
                                )
                            }
                        )
                    }
                }
            }

            is SeriesAction.OnDownloadQualitySelected -> {
                // Same guard as the rg handler: re-picking the current quality while loading or
                // loaded does nothing.
                val panel = currentState.downloadPanel ?: return
                if (panel.selectedQuality == action.option &&
                    (panel.episodesLoaded || panel.episodesLoading)
                ) return
                setState {
                    copy(
                        downloadPanel = downloadPanel?.copy(selectedQuality = action.option)
                    )
                }
                loadDownloadEpisodesIfReady()
            }

            SeriesAction.OnDownloadConfirmClicked -> {
                val panel = currentState.downloadPanel ?: return
                val series = currentState.series ?: return
                // Confirm does nothing until the panel reports enough space.
                if (!panel.hasEnoughSpace) return
                // Качаем только ещё не поставленные; уже стоящие/скачанные не дёргаем повторно.
                val selectedEpisodes = panel
                    .getSelectedEpisodes()
                    .filter { canEnqueue(it) }

                // The panel stays open when nothing is left to enqueue.
                if (selectedEpisodes.isEmpty()) return

                // The panel closes before the requests are built; the local panel value keeps its
                // data for the code below.
                setState {
                    copy(
                        downloadPanel = null
                    )
                }

                // Fallback label used when an episode has no height. Example: height 720 gives
                // "720p", and a null height gives the selected quality's label or "".
                val selectedQuality = panel.selectedQuality?.label ?: ""
                val seriesAlphaId = seriesValue.seriesAlphaId
                // The poster URL appends "avif" directly to size15x, and it is empty when the
                // series has no covers.
                val requests = selectedEpisodes.map { episode ->
                    EpisodeDownloadRequest(
                        seriesAlphaId = seriesAlphaId,
                        seriesTitle = series.name,
                        posterUrl = series.covers?.size15x?.let { it + "avif" } ?: "",
                        previewUrl = episode.previewUrl,
                        seasonId = panel.seasonId,
                        seasonNumber = panel.seasonNumber,
                        rgName = episode.rgName,
                        mediaId = episode.mediaId,
                        episodeId = episode.episodeId,
                        episodeIndex = episode.episodeIndex,
                        episodeName = episode.episodeName,
                        hlsUri = episode.hlsUri,
                        option = DownloadQualityOption(
                            episode.height?.let { "${it}p" } ?: selectedQuality,
                            episode.height,
                            episode.sizeBytes
                        )
                    )
                }
                // The batch runs in the repository's scope, not viewModelScope, so clearing this
                // ViewModel does not cancel it.
                val repo = downloadsRepository
                if (requests.isNotEmpty()) {
                    Log.i("SakhDownloads", "batch: постановка ${requests.size} эпизодов")
                    repo.scope.launch {
                        repo.enqueueBatch(requests)
                    }
                }
                // The request count is passed as the first argument and as the only format
                // argument.
                SnackbarEvent.sendEvent(
                    UiText.PluralResource(
                        requests.size,
                        arrayOf(requests.size)
                    )
                )
            }

            is SeriesAction.OnRgClicked -> {

                val rgClicked = action.rgName
                val seasonNumber = action.seasonNumber
                val episode = action.seriesEpisode
                // The rg list is collapsed at once, before selectRg runs in its coroutine.
                setState {
                    copy(
                        isRgsListExpanded = false
                    )
                }

                viewModelScope.launch {
                    selectRg(episode, rgClicked, seasonNumber)
                }
            }

            is SeriesAction.OnSeasonChangeClicked -> {

                val thisSeasonId = action.seasonId
                val seasonNumber = action.seasonNumber

                // Changing currentSeasonId also restarts the download-state observer set up in
                // init.
                setState {
                    copy(
                        currentSeasonId = thisSeasonId,
                        currentSeasonNumber = seasonNumber
                    )
                }
                // A zero season id updates state but loads no episodes.
                if (thisSeasonId != 0) getSeriesEpisodesBySeasonId(
                    currentState.currentSeasonId
                )
            }

            SeriesAction.CloseNoContentDialog -> {
                setState {
                    copy(
                        isNoContentDialogVisible = false
                    )
                }
            }

            is SeriesAction.OnToggleVoice -> {
                viewModelScope.launch {
                    toggleVoice(action.voice)
                }
            }

            is SeriesAction.OnEpisodeClicked -> {
                val freshEpisode = action.seriesEpisode
                val seasonNumber = action.seasonNumber

                val rgs = freshEpisode.rgs

                // Exactly one rg with an ad opens the ad dialog and stores the episode and season
                // number for OnWatchWithAdClicked. Exactly one rg without an ad goes straight to
                // the player. Two or more rgs open the rg list. No rgs shows the no-content
                // dialog. For example, rgs of size 2 expands the list.
                when {

                    rgs.size == 1 && rgs[0].ad -> setState {
                        copy(
                            isSingleRgAdDialogVisible = true,
                            episodeClicked = freshEpisode,
                            seasonNumberPassed = seasonNumber
                        )
                    }

                    rgs.size == 1 -> {
                        val seasonIdPassed = currentState.currentSeasonId
                        val episodePassed = freshEpisode.index.toInt()
                        val rgPassed = rgs[0].rg

                        // Position 0 is sent here as well; the existing comment above the ad path
                        // says the player finds the saved position itself.
                        setEffect(
                            SeriesEffect.NavigateToPlayer(
                                title = currentState.series?.name ?: "",
                                position = 0,
                                seriesSeasonId = seasonIdPassed,
                                seriesEpisodeChosenIndex = episodePassed,
                                seriesRgChosen = rgPassed,
                                seriesSeasonNumber = seasonNumber,
                                seriesAlphaId = seriesTvShow()
                            )
                        )
                    }

                    rgs.size > 1 -> {
                        setState {
                            copy(
                                episodeClicked = freshEpisode,
                                isRgsListExpanded = true,
                                seasonNumberPassed = seasonNumber
                            )
                        }
                    }

                    else -> {
                        setState {
                            copy(
                                isNoContentDialogVisible = true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs an open panel, a chosen rg and a chosen quality, and returns silently if any is
     * missing. Marking the panel as loading before the launch makes the rg and quality handlers
     * treat a repeat of the same choice as in progress. The season id is read before the launch,
     * so the load uses the panel's season at this moment.
     */
    private fun loadDownloadEpisodesIfReady() {
        val panel = currentState.downloadPanel ?: return
        val selectedRg = panel.selectedRg ?: return
        val selectedQuality = panel.selectedQuality ?: return
        val seasonId = panel.seasonId
        setState {
            copy(
                downloadPanel = downloadPanel?.copy(
                    episodesLoading = true,
                    episodesLoaded = false
                )
            )
        }
        viewModelScope.launch {
            loadDownloadEpisodes(seasonId, selectedQuality, selectedRg)
        }
    }

    /**
     * Runs loadSeasonEpisodes in its own coroutine, so callers return immediately.
     */
    internal fun getSeriesEpisodesBySeasonId(
        seasonId: Int
    ) {
        viewModelScope.launch {
            loadSeasonEpisodes(seasonId)
        }
    }

    /**
     * Each call launches a separate coroutine in viewModelScope, including every call made by the
     * text observer in init.
     */
    internal fun getVoices(
        rgs: List<*>,
        isFiltering: Boolean
    ) {
        viewModelScope.launch {
            loadVoices(
                rgs,
                isFiltering
            )
        }
    }

    /** Мгновенная проверка доступности скачивания по UI-состоянию (флаг из стора). */
    private fun canEnqueue(episode: PanelEpisode): Boolean {
        // An episode with no recorded download state, or one whose last state is Failed, can be
        // enqueued; any other state blocks it.
        val existing = currentState.episodeDownloadStates[episode.mediaId] ?: return true
        return existing is ItemDownloadState.Failed
    }

    internal fun onError(
        error: DataError
    ) {
        // An unauthorized network error only emits Logout; no snackbar is shown.
        if (error is Network && error.kind == Network.Kind.UNAUTHORIZED) {
            setEffect(SeriesEffect.Logout)
            return
        }
        val snackbarMessage = error.asSnackbarMessage()
        // trySend does not suspend; if the channel cannot take the message right now, it is not
        // delivered.
        SnackbarEvent.snackBarChannel.trySend(
            snackbarMessage
        )
    }

    internal fun seriesTvShow(): String {
        // Before the series loads, the route's alpha id stands in for tvShow.
        return currentState.series?.tvShow ?: seriesValue.seriesAlphaId
    }

    internal fun Series.withSyncedLikes(): Series {
        // The loaded likes pass through likeVoteSync.onLoaded, and its result replaces them.
        return copy(likes = likeVoteSync.onLoaded(likes))
    }

    companion object Companion {

        /**
         * Maps a favorite kind to a label and key pair; null or any other kind gives two empty
         * strings, the same value the initial state uses.
         */
        fun mapFavType(kind: String?): SelectedFavType = when (kind) {
            "stopped" -> SelectedFavType("Перестал", "stopped")
            "will" -> SelectedFavType("Буду смотреть", "will")
            "watching" -> SelectedFavType("Смотрю", "watching")
            "watched" -> SelectedFavType("Досмотрел", "watched")
            else -> SelectedFavType("", "")
        }

        fun toNextEpisodeToWatch(
            episode: EpisodePlayer,
            seasonId: Int,
            seasonNumber: String,
            preferredRg: String
        ): NextEpisodeToWatch? {
            val rgs = episode.rgs
            // No rg means there is nothing to play, so there is no next episode.
            if (rgs.isEmpty()) return null
            // A non-numeric index gives null: "5" becomes 5, but "5a" gives no result.
            val episodeIndex = episode.index.toIntOrNull() ?: return null
            // Предпочитаем указанную озвучку, иначе берём первую доступную.
            val rg = rgs.firstOrNull { it.rg == preferredRg }?.rg ?: rgs.first().rg
            return NextEpisodeToWatch(seasonNumber, seasonId, episodeIndex, rg)
        }

        /**
         * The arguments are positional, so their order must match the SeriesState constructor. The
         * TextFieldState created here is the one the text observer in init captures.
         */
        private fun initialState() = SeriesState(
            true,
            false,
            false,
            false,
            false,
            "",
            "",
            null,
            SelectedFavType("", ""),
            null,
            emptyList(),
            false,
            false,
            0,
            "",
            UserContinueWatchSeries(0, 0, 0, ""),
            null,
            VoicesState(
                emptyMap(),
                emptyMap(),
                false,
                false,
                TextFieldState(),
                false,
                false
            ),
            false,
            false,
            false,
            emptyList(),
            emptyMap(),
            null,
            false,
        )
    }

}
