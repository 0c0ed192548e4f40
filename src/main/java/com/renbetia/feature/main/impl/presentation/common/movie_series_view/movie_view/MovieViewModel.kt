/*
 * Drives the movie detail screen: the route's movie alpha id keys every request, and the results
 * go into one state flow that the screen reads. GetFullMovie loads the movie first and then its
 * similar movies. Favourite changes and refreshes reload the movie, and likes go through a
 * LikeVoteSync helper. On the Android app type, an offline record for the movie is observed so the
 * download controls reflect its state. The sheet, confirm, pause, retry, remove and offline-play
 * actions all return early or do nothing until a movie has been loaded. Errors go to one handler
 * that either logs out or shows a snackbar.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.DownloadService
import androidx.navigation.toRoute
import com.renbetia.android.R
import com.renbetia.core.domain.model.AppType
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.feature.collections.impl.data.CollectionsRepositoryImpl
import com.renbetia.feature.collections.impl.data.addToCollection
import com.renbetia.feature.collections.impl.domain.model.AddToCollectionRequest
import com.renbetia.feature.downloads.impl.data.DownloadsRepositoryImpl
import com.renbetia.feature.downloads.impl.data.OfflineContentRepositoryImpl
import com.renbetia.feature.downloads.impl.data.db.entity.DownloadedContentEntity
import com.renbetia.feature.downloads.impl.data.service.SakhCastDownloadService
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.main.impl.data.repository.YouTubeAvailabilityImpl
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.Movie
import com.renbetia.feature.main.impl.presentation.common.LikeVoteSync
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesStore
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toMovieCardUi
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.model.CollectionShortUi
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiEffect
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Receives an image format string that is appended to poster and card image paths, and a shared
 * card favourites store that is kept in step with this screen's favourite kind.
 */
@HiltViewModel
class MovieViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sakhCastRepository: SakhCastRepository,
    private val collectionsRepository: CollectionsRepositoryImpl,
    private val downloadsRepository: DownloadsRepositoryImpl,
    private val offlineContentRepository: OfflineContentRepositoryImpl,
    private val youTubeAvailability: YouTubeAvailabilityImpl,
    appType: AppType,
    private val imageFormat: String,
    private val cardFavoritesStore: CardFavoritesStore,
) : BaseViewModel<MovieUiState, MovieUiAction, MovieUiEffect>(MovieUiState()) {

    /**
     * Decoded once from the navigation route; its movieAlphaId is used for the offline record
     * lookup, every movie fetch, votes and favourites.
     */
    private val movieValue = savedStateHandle.toRoute<MovieViewScreen>()
    /**
     * Holds the state the screen renders; every handler writes it through update or direct
     * assignment, and movieState exposes it read-only.
     */
    internal val _movieUiState = MutableStateFlow(MovieUiState())
    val movieState = _movieUiState.asStateFlow()

    /**
     * The arguments are positional: the first writes likesUi into state, the second folds likesUi
     * back into the loaded movie, the third sends a vote kind for this movie's alpha id, and the
     * last reports failures through onError.
     */
    private val likeVoteSync = LikeVoteSync(
        viewModelScope,
        { likesUi -> _movieUiState.update { it.copy(likesUi = likesUi) } },
        { _movieUiState.update { it.applyLikesOptimistic() } },
        { kind -> sakhCastRepository.setOpinionMovie(id = movieValue.movieAlphaId, kind = kind) },
        ::onError,
    )

    init {
        // Other app types never start this collector, so movieDownloadState stays at its initial
        // value there.
        if (appType == AppType.Android) {
            viewModelScope.launch {
                // This emits again whenever the stored record or its download changes. The item's
                // state is already mapped from the download; no record means not downloaded (null).
                offlineContentRepository.observeByContentId(movieValue.movieAlphaId)
                    .map { it?.state }
                    .distinctUntilChanged()
                    .collect { downloadState ->
                        _movieUiState.update { it.copy(movieDownloadState = downloadState) }
                    }
            }
        }

        // Checked once per ViewModel; the flag is only ever set to true here, never cleared.
        viewModelScope.launch {
            if (youTubeAvailability.isAvailable()) {
                _movieUiState.update {
                    it.copy(isYouTubeAvailable = true)
                }
            }
        }
    }

    /**
     * Most branches launch in viewModelScope, so their work is cancelled when the ViewModel is
     * cleared; retry and remove use the downloads repository's own scope instead.
     */
    override fun handleUIAction(action: MovieUiAction) {
        when (action) {
            // Full load with a loading indicator, in contrast to RefreshMovie below.
            MovieUiAction.GetFullMovie -> {
                viewModelScope.launch {
                    _movieUiState.update {
                        movieState.value.copy(isLoading = true)
                    }
                    try {
                        when (val movieResult = sakhCastRepository.getMovieByAlphaId(movieValue.movieAlphaId)) {
                            is MyResult.Success -> {
                                val movie = movieResult.data
                                _movieUiState.update {
                                    movieState.value.copy(
                                        movie = movie.withSyncedLikes(),
                                        isFavorite = movie.userFavourite.isFav,
                                        favoriteKind = movie.favoriteKind(),
                                        isLoading = false,
                                    )
                                }
                                // Pushes the same kind to the shared card store so movie cards
                                // shown elsewhere match this screen.
                                cardFavoritesStore.setMovieKind(movie.id, movie.favoriteKind())

                                // A separate coroutine, so isLoading is cleared below without
                                // waiting for the similar-movies request; a failure there only
                                // reports the error and leaves the main movie in place.
                                movie.id.let { id ->
                                    viewModelScope.launch {
                                        when (val movieResult =
                                            sakhCastRepository.getSimilarMovies(id)) {
                                            is MyResult.Success -> {
                                                val movieList = movieResult.data
                                                _movieUiState.update {
                                                    movieState.value.copy(
                                                        movieRecommendationsList = movieList.items.map { it.toMovieCardUi(imageFormat) },
                                                        isRecommendationsLoading = false,
                                                    )
                                                }
                                            }

                                            is MyResult.Error -> {
                                                onError(movieResult.error)
                                            }
                                        }
                                    }
                                }
                            }

                            is MyResult.Error -> {
                                // The movie stays as it was; the update below still clears
                                // isLoading.
                                onError(movieResult.error)
                            }
                        }
                        // Runs after both the success and error branches, so isLoading ends false
                        // either way.
                        _movieUiState.update {
                            movieState.value.copy(
                                isLoading = false,
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception from the fetch ends the same way, with loading cleared and
                        // no error message shown.
                        _movieUiState.value = movieState.value.copy(
                            isLoading = false,
                        )
                    }
                }
            }

            // Refresh never touches isLoading, so the current content stays visible while it
            // reloads.
            MovieUiAction.RefreshMovie -> {
                viewModelScope.launch {
                    when (val movieResult = sakhCastRepository.getMovieByAlphaId(movieValue.movieAlphaId)) {
                        is MyResult.Success -> {
                            val movie = movieResult.data
                            _movieUiState.update {
                                it.copy(
                                    movie = movie.withSyncedLikes(),
                                    isFavorite = movie.userFavourite.isFav,
                                    favoriteKind = movie.favoriteKind(),
                                )
                            }
                            cardFavoritesStore.setMovieKind(movie.id, movie.favoriteKind())
                        }
                        is MyResult.Error -> onError(movieResult.error)
                    }
                }
            }

            is MovieUiAction.OnVoteClicked -> likeVoteSync.vote(action.vote)

            is MovieUiAction.OnFavoriteButtonClicked -> {
                viewModelScope.launch {
                    // Both the requested kind and the current favouriteKind are passed; the state
                    // is then rebuilt from a fresh fetch rather than from action.kind.
                    sakhCastRepository.setFavorite(movieValue.movieAlphaId, action.kind, movieState.value.favoriteKind)

                    when (val movieResult = sakhCastRepository.getMovieByAlphaId(movieValue.movieAlphaId)) {
                        is MyResult.Success -> {
                            val movie = movieResult.data
                            _movieUiState.update {
                                movieState.value.copy(
                                    movie = movie.withSyncedLikes(),
                                    isFavorite = movie.userFavourite.isFav,
                                    favoriteKind = movie.favoriteKind(),
                                )
                            }
                            // The store receives the reloaded kind, which is null when the movie
                            // is no longer a favourite.
                            cardFavoritesStore.setMovieKind(movie.id, movie.favoriteKind())
                        }

                        is MyResult.Error -> {
                            onError(movieResult.error)
                        }
                    }
                }
            }

            is MovieUiAction.ToggleCastExpanded -> _movieUiState.update { it.copy(isCastExpanded = !it.isCastExpanded) }

            // Shows a loading flag while the user's collections are fetched; the dialog opens only
            // on success.
            MovieUiAction.OnAddToCollectionClicked -> {
                viewModelScope.launch {
                    _movieUiState.update { it.copy(isCollectionsLoading = true) }
                    when (val collectionsResult = collectionsRepository.getCollections(0, 100, 0, "self")) {
                        is MyResult.Success -> {
                            _movieUiState.update {
                                it.copy(
                                    isCollectionsLoading = false,
                                    isCollectionsDialogVisible = true,
                                    userCollections = collectionsResult.data.collections.map { CollectionShortUi(it.id, it.title) },
                                )
                            }
                        }
                        is MyResult.Error -> {
                            // On failure the loading flag is cleared before the error is reported,
                            // and the dialog stays hidden.
                            _movieUiState.update { it.copy(isCollectionsLoading = false) }
                            onError(collectionsResult.error)
                        }
                    }
                }
            }

            // Requires a loaded movie. The sheet opens if a download state already exists, or if
            // the movie has at least one quality and a non-blank default source. Example: no
            // offline record and an empty downloads list gives the snackbar and no sheet; an
            // existing record with no qualities still opens the sheet with an empty list.
            MovieUiAction.OnDownloadSheetOpened -> {
                val movie = movieState.value.movie ?: return
                // Each server download entry becomes an option built from its ql, h and sizeRaw
                // fields.
                val qualities = movie.downloads.orEmpty().map {
                    DownloadQualityOption(
                        it.ql,
                        it.h,
                        it.sizeRaw,
                    )
                }
                val hasDownloadPayload = qualities.isNotEmpty() &&
                    !movie.sources?.defaultSource.isNullOrBlank()
                if (movieState.value.movieDownloadState == null && !hasDownloadPayload) {
                    Log.e(
                        "SakhDownloads",
                        "movie download: у ${movie.idAlpha} нет downloads/defaultSource",
                    )
                    SnackbarEvent.sendEvent(R.string.download_preparation_failed)
                    return
                }
                viewModelScope.launch {
                    // The free-space lookup suspends, so the sheet is opened from a coroutine.
                    openSheet(movieDownloadId()!!, qualities)
                }
            }

            MovieUiAction.OnDownloadSheetDismissed -> _movieUiState.update { it.copy(isDownloadSheetVisible = false) }

            is MovieUiAction.OnDownloadQualitySelected ->
                _movieUiState.update { it.copy(selectedDownloadOption = action.option) }

            // Confirm does nothing unless a movie is loaded, a quality is selected and the state
            // reports enough space; in those cases the sheet stays open.
            MovieUiAction.OnDownloadConfirmClicked -> {
                val movie = movieState.value.movie ?: return
                val option = movieState.value.selectedDownloadOption ?: return
                if (!movieState.value.hasEnoughDownloadSpace) return
                // The source is read again here, and a blank one counts as missing: it is logged,
                // a snackbar is shown, the sheet is closed and nothing is queued.
                val sourceUrl = movie.sources?.defaultSource
                    ?.takeUnless { it.isBlank() }
                    ?: run {
                        Log.e(
                            "SakhDownloads",
                            "movie download: у ${movie.idAlpha} нет sources.defaultSource",
                        )
                        SnackbarEvent.sendEvent(R.string.download_preparation_failed)
                        _movieUiState.update { it.copy(isDownloadSheetVisible = false) }
                        return
                    }
                // The sheet closes before the coroutine starts, so the enqueue runs after the
                // sheet is gone.
                _movieUiState.update { it.copy(isDownloadSheetVisible = false) }
                viewModelScope.launch {
                    // The movie downloads at the chosen height with every audio track; its row
                    // keeps what the downloads list and the offline player show.
                    val result = downloadsRepository.enqueue(movieDownloadId()!!, sourceUrl, option, true) { streamKeys ->
                        DownloadedContentEntity(
                            id = movieDownloadId()!!,
                            contentType = ContentType.Movie.name,
                            title = movie.ruTitle,
                            posterUrl = movie.covers?.size15x?.let { it + imageFormat }.orEmpty(),
                            qualityLabel = option.label,
                            height = option.height,
                            sizeBytes = option.sizeBytes,
                            uri = sourceUrl,
                            streamKeys = streamKeys,
                            createdAt = System.currentTimeMillis(),
                            durationSec = (movie.runtime ?: 0) * 60,
                            movieAlphaId = movie.idAlpha,
                            movieId = movie.id,
                        )
                    }
                    // Only failures are reported here; success shows up through the observed
                    // offline record updating movieDownloadState.
                    if (result is MyResult.Error) SnackbarEvent.sendEvent(R.string.download_preparation_failed)
                }
            }

            // Toggles pause: a running or queued download gets stop reason 1, a paused one has its
            // stop reason cleared with STOP_REASON_NONE, and any other state is ignored.
            MovieUiAction.OnDownloadTogglePauseClicked -> {
                val downloadId = movieDownloadId() ?: return
                when (movieState.value.movieDownloadState) {
                    is ItemDownloadState.Downloading,
                    is ItemDownloadState.Queued,
                    -> DownloadService.sendSetStopReason(
                        downloadsRepository.context,
                        SakhCastDownloadService::class.java,
                        downloadId,
                        1,
                        false,
                    )

                    is ItemDownloadState.Paused -> DownloadService.sendSetStopReason(
                        downloadsRepository.context,
                        SakhCastDownloadService::class.java,
                        downloadId,
                        androidx.media3.exoplayer.offline.Download.STOP_REASON_NONE,
                        false,
                    )

                    else -> Unit
                }
            }

            // Retry and remove run in the repository's scope, so leaving the screen does not
            // cancel them.
            MovieUiAction.OnDownloadRetryClicked -> {
                movieDownloadId()?.let { id ->
                    downloadsRepository.scope.launch {
                        downloadsRepository.retryDownload(id)
                    }
                }
            }

            MovieUiAction.OnDownloadRemoveClicked -> {
                movieDownloadId()?.let { id ->
                    downloadsRepository.scope.launch {
                        downloadsRepository.removeDownload(id)
                    }
                }
            }

            // Closes the sheet before emitting the effect, and builds the player route with
            // isOffline set so playback uses the downloaded copy.
            MovieUiAction.OnWatchOfflineClicked -> {
                val movie = movieState.value.movie ?: return
                _movieUiState.update { it.copy(isDownloadSheetVisible = false) }
                setEffect(
                    MovieUiEffect.NavigateToOfflinePlayer(
                        PlayerScreen(
                            contentType = ContentType.Movie,
                            title = movie.ruTitle,
                            movieAlphaId = movie.idAlpha,
                            movieId = movie.id,
                            isOffline = true,
                        ),
                    ),
                )
            }

            // Only hides the dialog; the fetched collection list stays in state.
            MovieUiAction.CloseCollectionsDialog -> _movieUiState.update {
                it.copy(isCollectionsDialogVisible = false)
            }

            is MovieUiAction.OnCollectionSelected -> {
                // A null movie ends the coroutine without closing the dialog; otherwise the dialog
                // is hidden before the add request is sent.
                viewModelScope.launch {
                    val movie = movieState.value.movie ?: return@launch
                    _movieUiState.update { it.copy(isCollectionsDialogVisible = false) }

                    // The movie is added by its numeric id, not its alpha id.
                    when (val addResult = collectionsRepository.addToCollection(action.collectionId, AddToCollectionRequest(ContentType.Movie, movie.id))) {
                        is MyResult.Success -> SnackbarEvent.sendEvent(R.string.movie_added_to_collection)
                        is MyResult.Error -> {
                            onError(addResult.error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the sheet on the movie's qualities and the space free for them. The id is the one the
     * sheet's download goes under.
     */
    private suspend fun openSheet(downloadId: String, qualities: List<DownloadQualityOption>) {
        // Free space is queried every time the sheet opens, so the value shown is current for that
        // opening.
        val freeSpace = downloadsRepository.getFreeSpaceBytes()
        Log.i("SakhDownloads", "movie download: лист для $downloadId, качеств ${qualities.size}")
        _movieUiState.update {
            it.copy(downloadOptions = qualities, downloadFreeSpaceBytes = freeSpace, isDownloadSheetVisible = true)
        }
    }

    /**
     * Null until a movie with an alpha id is loaded. Example: idAlpha "abc" gives "movie:abc", the
     * same id that is used for enqueue, pause, retry and remove.
     */
    private fun movieDownloadId(): String? =
        movieState.value.movie?.idAlpha?.let { "movie:$it" }

    private fun onError(error: DataError) {
        // An unauthorised network error emits a Logout effect instead of a message; any other
        // error becomes a snackbar.
        if (error is DataError.Network && error.kind == DataError.Network.Kind.UNAUTHORIZED) {
            setEffect(MovieUiEffect.Logout)
            return
        }
        // trySend does not suspend, so this can be called from both coroutines and plain handlers.
        SnackbarEvent.snackBarChannel.trySend(error.asSnackbarMessage())
    }

    /**
     * Every loaded movie passes its likes through likeVoteSync.onLoaded, and the movie stores
     * whatever that call returns.
     */
    private fun Movie.withSyncedLikes(): Movie = copy(likes = likeVoteSync.onLoaded(likes))

    private fun MovieUiState.applyLikesOptimistic(): MovieUiState {
        val baseMovie = movie ?: return this
        // Rebuilds the movie's likes from the current likesUi; with no movie loaded the state is
        // returned unchanged.
        return copy(movie = baseMovie.copy(likes = likesUi.toLikes()))
    }

    /**
     * Null unless isFav is true; a favourite with no favKind gives an empty string. Example: isFav
     * true with favKind null gives "", and isFav null gives null.
     */
    private fun Movie.favoriteKind(): String? = userFavourite.takeIf { it.isFav == true }?.let { it.favKind.orEmpty() }
}
