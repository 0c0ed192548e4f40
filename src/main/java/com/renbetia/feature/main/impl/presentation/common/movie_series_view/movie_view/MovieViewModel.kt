package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view

import android.util.Log
import androidx.camera.core.LegacySessionConfig
import androidx.compose.material.icons.outlined.toMovieCardUi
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
import com.renbetia.feature.collections.impl.domain.model.AddToCollectionRequest
import com.renbetia.feature.downloads.impl.data.DownloadsRepositoryImpl
import com.renbetia.feature.downloads.impl.data.OfflineContentRepositoryImpl
import com.renbetia.feature.downloads.impl.data.SakhDownloadService
import com.renbetia.feature.downloads.impl.data.db.OfflineContentStatus
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.downloads.impl.domain.model.SubtitleTrackPayload
import com.renbetia.feature.main.impl.data.repository.YouTubeAvailabilityImpl
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.Movie
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesStore
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.model.CollectionShortUi
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiEffect
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

class MovieViewModel(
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
     * The route argument supplies movieAlphaId, which keys every movie fetch, the vote call and
     * the offline observation.
     */
    private val movieValue = savedStateHandle.toRoute<MovieViewScreen>()
    /**
     * Screen state lives in this flow and is exposed read-only as movieState.
     */
    private val _movieUiState = MutableStateFlow(MovieUiState())
    val movieState = _movieUiState.asStateFlow()

    /**
     * The callbacks write likesUi into state, fold likesUi into the movie through
     * applyLikesOptimistic, send the vote kind for this movie's alpha id, and report errors
     * through onError.
     */
    private val likeVoteSync = LegacySessionConfig(
        viewModelScope,
        { likesUi -> _movieUiState.update { it.copy(likesUi = likesUi) } },
        { _movieUiState.update { it.applyLikesOptimistic() } },
        { kind -> sakhCastRepository.setOpinionMovie(id = movieValue.movieAlphaId, kind = kind) },
        ::onError,
    )

    init {
        // Offline state is observed only for the Android app type. Otherwise movieDownloadState
        // stays as it was in the initial MovieUiState.
        if (appType == AppType.Android) {
            viewModelScope.launch {
                // This emits again whenever the stored record or any progress snapshot changes.
                // distinctUntilChanged below keeps the state from being rewritten when the mapped
                // download state is the same.
                combine(
                    offlineContentRepository.observeByContentId(movieValue.movieAlphaId),
                    offlineContentRepository.snapshots,
                ) { offlineEntity, progressSnapshots ->
                    // Maps the stored offline record and live progress to the item's download state
                    if (offlineEntity == null) return@combine ItemDownloadState.NotDownloaded
                    // Live progress snapshots are keyed by the offline record id and win over the
                    // stored values. The stored progress is a 0–100 percentage, so it is divided
                    // by 100f (45 becomes 0.45 on the same scale as progressFraction).
                    val snapshot = progressSnapshots[offlineEntity.id]
                    when (offlineEntity.status) {
                        OfflineContentStatus.PENDING,
                        OfflineContentStatus.DOWNLOADING,
                        -> ItemDownloadState.Downloading(
                            progress = snapshot?.progressFraction ?: offlineEntity.progress / 100f,
                            bytesDownloaded = snapshot?.bytesDownloaded ?: offlineEntity.downloadedBytes,
                        )

                        OfflineContentStatus.PAUSED -> ItemDownloadState.Paused(
                            progress = snapshot?.progressFraction ?: offlineEntity.progress / 100f,
                        )

                        OfflineContentStatus.COMPLETED -> ItemDownloadState.Downloaded

                        OfflineContentStatus.FAILED -> ItemDownloadState.Failed(
                            reason = offlineEntity.errorMessage,
                        )

                        // A cancelled record is shown exactly like one that was never downloaded,
                        // so the sheet offers a fresh download.
                        OfflineContentStatus.CANCELLED -> ItemDownloadState.NotDownloaded

                        // Assembling is shown as Downloading with the same progress, so the UI
                        // does not tell the two phases apart.
                        OfflineContentStatus.ASSEMBLING -> ItemDownloadState.Downloading(
                            progress = snapshot?.progressFraction ?: offlineEntity.progress / 100f,
                            bytesDownloaded = snapshot?.bytesDownloaded ?: offlineEntity.downloadedBytes,
                        )
                    }
                }
                    .distinctUntilChanged()
                    .collect { downloadState ->
                        _movieUiState.update { it.copy(movieDownloadState = downloadState) }
                    }
            }
        }

        viewModelScope.launch {
            // This flag is only ever set to true here and is never reset.
            if (youTubeAvailability.isAvailable()) {
                _movieUiState.update {
                    it.copy(isTelevisionForPlayerUi = true)
                }
            }
        }
    }

    override fun handleUIAction(action: MovieUiAction) {
        when (action) {
            MovieUiAction.GetFullMovie -> {
                viewModelScope.launch {
                    _movieUiState.update {
                        movieState.value.copy(isLoadingMovie = true)
                    }
                    try {
                        when (val movieResult = sakhCastRepository.getMovieByAlphaId(movieValue.movieAlphaId)) {
                            is MyResult.Success -> {
                                val movie = movieResult.data
                                _movieUiState.update {
                                    movieState.value.copy(
                                        movie = movie.withSyncedLikes(),
                                        isMovieFavorite = movie.userFavourite.isFav,
                                        favoriteKind = movie.favoriteKind(),
                                        isLoadingMovie = false,
                                    )
                                }
                                // The shared favorites store is updated after every server copy of
                                // the movie, so cards elsewhere show the same kind.
                                cardFavoritesStore.setMovieKind(movie.id, movie.favoriteKind())

                                // Similar movies load in their own coroutine, so the main movie
                                // appears without waiting for them. A failure here is reported but
                                // leaves the loaded movie in place.
                                movie.id.let { id ->
                                    viewModelScope.launch {
                                        when (val movieResult =
                                            sakhCastRepository.getSimilarMovies(id)) {
                                            is MyResult.Success -> {
                                                val movieList = movieResult.data
                                                _movieUiState.update {
                                                    movieState.value.copy(
                                                        similar = movieList.items.map { it.toMovieCardUi(imageFormat) },
                                                        isLoadingMovie = false,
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
                                onError(movieResult.error)
                            }
                        }
                        // This runs after either branch. The similar-movies request may still be
                        // in flight at this point.
                        _movieUiState.update {
                            movieState.value.copy(
                                isLoadingMovie = false,
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception only clears the loading flag. No error is shown.
                        _movieUiState.value = movieState.value.copy(
                            isLoadingMovie = false,
                        )
                    }
                }
            }

            // Refresh never touches isLoadingMovie, so the current content stays visible while it
            // reloads.
            MovieUiAction.RefreshMovie -> {
                viewModelScope.launch {
                    when (val movieResult = sakhCastRepository.getMovieByAlphaId(movieValue.movieAlphaId)) {
                        is MyResult.Success -> {
                            val movie = movieResult.data
                            _movieUiState.update {
                                it.copy(
                                    movie = movie.withSyncedLikes(),
                                    isMovieFavorite = movie.userFavourite.isFav,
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
                    // The result of setFavorite is not inspected. The favorite state always comes
                    // from the movie that is fetched again right after.
                    sakhCastRepository.setFavorite(action.kind)

                    when (val movieResult = sakhCastRepository.getMovieByAlphaId(movieValue.movieAlphaId)) {
                        is MyResult.Success -> {
                            val movie = movieResult.data
                            _movieUiState.update {
                                movieState.value.copy(
                                    movie = movie.withSyncedLikes(),
                                    isMovieFavorite = movie.userFavourite.isFav,
                                    favoriteKind = movie.favoriteKind(),
                                )
                            }
                            cardFavoritesStore.setMovieKind(movie.id, movie.favoriteKind())
                        }

                        is MyResult.Error -> {
                            onError(movieResult.error)
                        }
                    }
                }
            }

            is MovieUiAction.ToggleCastExpanded -> _movieUiState.update { it.copy(isCastExpanded = !it.isCastExpanded) }

            MovieUiAction.OnAddToCollectionClicked -> {
                viewModelScope.launch {
                    _movieUiState.update { it.copy(isCollectionsLoading = true) }
                    when (val collectionsResult = collectionsRepository.getCollections(0, 100, 0, "self")) {
                        is MyResult.Success -> {
                            _movieUiState.update {
                                it.copy(
                                    isCollectionsLoading = false,
                                    isCollectionsVisible = true,
                                    collectionsList = collectionsResult.data.collections.map { CollectionShortUi(it.id, it.title) },
                                )
                            }
                        }
                        is MyResult.Error -> {
                            // The loading flag is cleared before the error is reported, so a
                            // failure does not leave the spinner on.
                            _movieUiState.update { it.copy(isCollectionsLoading = false) }
                            onError(collectionsResult.error)
                        }
                    }
                }
            }

            MovieUiAction.OnDownloadSheetOpened -> {
                // Opening the sheet is ignored until the movie has loaded.
                val movie = movieState.value.movie ?: return
                val qualities = movie.downloads.orEmpty().map {
                    DownloadQualityOption(
                        it.ql,
                        it.h,
                        it.sizeRaw,
                    )
                }
                // A new download needs at least one quality and a non-blank default source.
                val hasDownloadPayload = qualities.isNotEmpty() &&
                    !movie.sources?.defaultSource.isNullOrBlank()
                // The sheet still opens without download payload when a download state already
                // exists, so a record that exists can still be paused, retried or removed.
                if (movieState.value.movieDownloadState == null && !hasDownloadPayload) {
                    Log.e(
                        "SakhDownloads",
                        "movie download: у ${movie.idAlpha} нет downloads/defaultSource",
                    )
                    SnackbarEvent.sendEvent(R.string.download_preparation_failed)
                    return
                }
                viewModelScope.launch {
                    // The download id has the form "movie:<idAlpha>", the same key that the pause,
                    // retry and remove actions use.
                    offlineContentRepository.openSheet(movieDownloadId()!!, qualities)
                }
            }

            MovieUiAction.OnDownloadSheetDismissed -> _movieUiState.update { it.copy(isDownloadSheetVisible = false) }

            is MovieUiAction.OnDownloadQualitySelected ->
                _movieUiState.update { it.copy(selectedDownloadOption = action.option) }

            MovieUiAction.OnDownloadConfirmClicked -> {
                val movie = movieState.value.movie ?: return
                val option = movieState.value.selectedDownloadOption ?: return
                // Confirm does nothing without a loaded movie, a selected quality or enough free
                // space.
                if (!movieState.value.hasEnoughDownloadSpace) return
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
                // The sheet closes before the coroutine starts, so the sprite fetch and the
                // enqueue run after the sheet is gone.
                _movieUiState.update { it.copy(isDownloadSheetVisible = false) }
                viewModelScope.launch {
                    // A missing or failed sprite fetch does not block the download. The failure is
                    // reported and the item is enqueued with a null sprite URI.
                    val localUri = if (movie.spritesSecondary.isNullOrBlank()) {
                        null
                    } else {
                        when (val spritesResult = sakhCastRepository.getSpritesSecondaryBinary(movie.spritesSecondary)) {
                            is MyResult.Success -> spritesResult.data
                            is MyResult.Error -> {
                                SnackbarEvent.sendEvent(spritesResult.error.asSnackbarMessage())
                                null
                            }
                        }
                    }
                    // subtitle maps to the Russian track and subtitle2 to the English one. Absent
                    // tracks are skipped, so the list may be empty.
                    val secondaryTracks = buildList {
                        movie.subtitle?.let {
                            add(
                                SubtitleTrackPayload(
                                    url = it,
                                    language = "ru",
                                    name = "Русский",
                                ),
                            )
                        }
                        movie.subtitle2?.let {
                            add(
                                SubtitleTrackPayload(
                                    url = it,
                                    language = "en",
                                    name = "English",
                                ),
                            )
                        }
                    }
                    offlineContentRepository.enqueueMovieForSelectedQuality(
                        movieAlphaId = movie.idAlpha!!,
                        movieId = movie.id,
                        qualityHeight = option.height,
                        defaultMediaUrl = sourceUrl,
                        posterUrl = movie.poster,
                        localSpriteUri = localUri,
                        title = movie.ruTitle!!,
                        originalTitle = movie.originalTitle,
                        description = movie.description,
                        rating = movie.rating,
                        duration = movie.duration,
                        country = movie.country?.signature,
                        genre = movie.genre?.signature,
                        tagline = movie.tagline,
                        secondarySubtitles = secondaryTracks,
                    )
                }
            }

            // Downloading or queued items get a non-zero stop reason, which stops them in Media3.
            // Paused items get STOP_REASON_NONE, which lets them resume. Any other state is
            // ignored.
            MovieUiAction.OnDownloadTogglePauseClicked -> {
                val downloadId = movieDownloadId() ?: return
                when (movieState.value.movieDownloadState) {
                    is ItemDownloadState.Downloading,
                    is ItemDownloadState.Queued,
                    -> DownloadService.sendSetStopReason(
                        downloadsRepository.context,
                        SakhDownloadService::class.java,
                        downloadId,
                        1,
                        false,
                    )

                    is ItemDownloadState.Paused -> DownloadService.sendSetStopReason(
                        downloadsRepository.context,
                        SakhDownloadService::class.java,
                        downloadId,
                        androidx.media3.exoplayer.offline.Download.STOP_REASON_NONE,
                        false,
                    )

                    else -> Unit
                }
            }

            // Retry and remove run in the repository's scope, so they are not tied to this view
            // model's scope.
            MovieUiAction.OnDownloadRetryClicked -> {
                movieDownloadId()?.let { id ->
                    downloadsRepository.scope.launch {
                        downloadsRepository.retry(id)
                    }
                }
            }

            MovieUiAction.OnDownloadRemoveClicked -> {
                movieDownloadId()?.let { id ->
                    downloadsRepository.scope.launch {
                        downloadsRepository.remove(id)
                    }
                }
            }

            // The offline player is opened whatever the current download state is.
            MovieUiAction.OnWatchOfflineClicked -> {
                val movie = movieState.value.movie ?: return
                _movieUiState.update { it.copy(isDownloadSheetVisible = false) }
                setEffect(
                    MovieUiEffect.NavigateToOfflinePlayer(
                        PlayerScreen(
                            contentType = ContentType.Movie,
                            title = movie.ruTitle,
                            idAlpha = movie.idAlpha,
                            mediaId = movie.id,
                        ),
                    ),
                )
            }

            MovieUiAction.CloseCollectionsDialog -> _movieUiState.update {
                it.copy(isCollectionsVisible = false)
            }

            is MovieUiAction.OnCollectionSelected -> {
                viewModelScope.launch {
                    // When no movie is loaded, this returns before the dialog is closed.
                    val movie = movieState.value.movie ?: return@launch
                    _movieUiState.update { it.copy(isCollectionsVisible = false) }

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
     * Null until a movie with an idAlpha is loaded. For example, idAlpha "abc" gives "movie:abc".
     */
    private fun movieDownloadId(): String? =
        movieState.value.movie?.idAlpha?.let { "movie:$it" }

    /**
     * Unauthorized network errors trigger Logout instead of a snackbar. All other errors become a
     * snackbar message.
     */
    private fun onError(error: DataError) {
        if (error is DataError.Network && error.kind == DataError.Network.Kind.UNAUTHORIZED) {
            setEffect(MovieUiEffect.Logout)
            return
        }
        SnackbarEvent.sendEvent(error.asSnackbarMessage())
    }

    /**
     * Every movie copy from the server passes its likes through likeVoteSync.onLoaded before it
     * enters state.
     */
    private fun Movie.withSyncedLikes(): Movie = copy(likes = likeVoteSync.onLoaded(likes))

    /**
     * With no movie loaded, the state is returned unchanged.
     */
    private fun MovieUiState.applyLikesOptimistic(): MovieUiState {
        val baseMovie = movie ?: return this
        return copy(movie = baseMovie.copy(likes = likesUi.toLikes()))
    }

    /**
     * Returns null unless isFav is true, so a null isFav counts as not favourite. A favourite with
     * no kind yields "".
     */
    private fun Movie.favoriteKind(): String? = userFavourite.takeIf { it.isFav == true }?.let { it.favKind.orEmpty() }
}
