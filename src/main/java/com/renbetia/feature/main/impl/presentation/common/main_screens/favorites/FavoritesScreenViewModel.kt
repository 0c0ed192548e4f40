/*
 * Drives the favorites screen. It fetches movie favorites under two filters, series favorites
 * under four, and the user's collections, maps each into UI models, and writes each list into
 * screen state as its request succeeds. LoadInitialData and refreshAllContent start the same three
 * parallel loaders, which report Network errors through an onError callback into one shared list.
 * onLoadFinished then turns that list into cleared flags, a Logout effect, a snackbar or a
 * loadError. Each loader keeps its running Job in a field and cancels it before starting again,
 * and card changes from CardFavoritesStore trigger a refresh with no indicator.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites

import androidx.lifecycle.viewModelScope

import com.renbetia.core.domain.util.DataError.Network
import com.renbetia.core.domain.util.MyResult.Error
import com.renbetia.core.domain.util.MyResult.Success
import com.renbetia.core.presentation.common.ui.SnackbarController
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.feature.collections.impl.data.CollectionsRepositoryImpl
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoriteTarget
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesStore
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toCollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toMovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toSeriesCardUi
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.ContentType
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesAction.LoadInitialData
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesAction.OnBackPressed
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesAction.RefreshAllContent
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesScreenState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * imageFormat is handed unchanged to every card and collection mapper. The initial state starts
 * with isLoading true, so the screen shows loading before LoadInitialData arrives. The seven empty
 * lists are passed by position, so their order must follow the FavoritesScreenState constructor.
 */
@HiltViewModel
class FavoritesScreenViewModel @Inject constructor(
    val sakhCastRepository: SakhCastRepository,
    val collectionsRepository: CollectionsRepositoryImpl,
    val imageFormat: String,
    val cardFavoritesStore: CardFavoritesStore
) : BaseViewModel<FavoritesScreenState, FavoritesAction, FavoritesEffect>(
    initialState = FavoritesScreenState(
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        isLoading = true,
        isRefreshing = false,
        isInitialized = false,
        loadError = null
    )
) {
    init {
        viewModelScope.launch {
            // Forwards every message put on the shared snackbar channel to SnackbarController for
            // as long as viewModelScope lives; onLoadFinished sends its partial-failure message
            // through this channel. receiveAsFlow hands each element to only one collector, so a
            // second collector of the same channel would split the messages.
            SnackbarEvent.snackBarChannel.receiveAsFlow().collect {
                SnackbarController.sendEvent(it)
            }
        }
        // A kind changed on a card reloads the favorites of that content type.
        viewModelScope.launch {
            cardFavoritesStore.cardChanges.collect { target ->
                val type = when (target) {
                    is CardFavoriteTarget.Movie -> ContentType.MOVIE
                    is CardFavoriteTarget.Series -> ContentType.SERIES
                }
                // showIndicator is false, so isRefreshing is not raised; the reload restarts the
                // movie, series and collection loaders and cancels any of their runs still in
                // flight.
                refreshAllContent(type, false)
            }
        }
    }

    override fun handleUIAction(action: FavoritesAction) {
        when (action) {
            is RefreshAllContent -> {
                refreshAllContent(
                    contentType = action.contentType,
                    showIndicator = action.showIndicator
                )
            }

            OnBackPressed -> {
                setEffect(FavoritesEffect.OnBackPressed)
            }

            // Unlike RefreshAllContent, this raises isLoading and clears an earlier loadError, so
            // the screen leaves its error view for the loading view before the requests start.
            LoadInitialData -> {
                setState {
                    copy(isLoading = true, loadError = null)
                }
                viewModelScope.launch {
                    // Filled by all three loaders and read only after awaitAll, so onLoadFinished
                    // sees every reported failure; entries are in the order the failures arrived,
                    // not the order the loaders were started.
                    val exceptionList = ArrayList<Network>()
                    // coroutineScope returns only after all three loaders have joined their jobs.
                    coroutineScope {
                        val tasks =
                            listOf(
                                async { loadMovies(onError = exceptionList::add) },
                                async { loadSeries(onError = exceptionList::add) },
                                async { loadCollections(onError = exceptionList::add) }
                            )
                        tasks.awaitAll()
                    }
                    onLoadFinished(exceptionList)
                }
            }
        }
    }

    /**
     * Each field holds the latest run of its loader. A new call cancels the previous run first, so
     * two overlapping loads don't both keep writing the same state fields.
     */
    var jobMovies: Job? = null
    var jobCollections: Job? = null
    var jobSeries: Job? = null

    /**
     * On success this replaces movieCardsWatched with the watched filter's items. On Error it only
     * reports through onError and leaves the previous list in state, so a failed refresh keeps
     * showing the old cards.
     */
    suspend fun loadWatchedMovies(onError: (Network) -> Unit) {
        when (
            val moviesResponse =
                sakhCastRepository.getMovieFavorites(filter = "watched")
        ) {
            is Success -> setState {
                copy(
                    movieCardsWatched =
                        moviesResponse.data.items.map {
                            it.toMovieCardUi(imageFormat)
                        }
                )
            }

            is Error -> onError.invoke(moviesResponse.error)
        }
    }

    /**
     * Same flow as loadWatchedMovies with the "will" filter, writing movieCardsWillWatch.
     */
    suspend fun loadWillWatchMovies(onError: (Network) -> Unit) {
        when (
            val moviesResponse =
                sakhCastRepository.getMovieFavorites(filter = "will")
        ) {
            is Success -> setState {
                copy(
                    movieCardsWillWatch =
                        moviesResponse.data.items.map {
                            it.toMovieCardUi(imageFormat)
                        }
                )
            }

            is Error -> onError.invoke(moviesResponse.error)
        }
    }

    suspend fun loadWatchedSeries(onError: (Network) -> Unit) {
        when (
            val seriesResponse =
                sakhCastRepository.getSeriesFavorites(filter = "watched")
        ) {
            is Success -> {
                // The ids are stored under the same filter string that was requested, and before
                // the state update, so the store's entry for "watched" matches the list about to
                // be shown.
                val serialKinds = seriesResponse.data.items.map { it.id }
                cardFavoritesStore.setSeriesKinds("watched", serialKinds)
                setState {
                    copy(
                        seriesCardWatched =
                            seriesResponse.data.items.map {
                                it.toSeriesCardUi(imageFormat)
                            }
                    )
                }
            }

            is Error -> onError.invoke(seriesResponse.error)
        }
    }

    /**
     * Same pattern as loadWatchedSeries for "watching": store entry first, then
     * seriesCardWatching.
     */
    suspend fun loadWatchingSeries(onError: (Network) -> Unit) {
        when (
            val seriesResponse =
                sakhCastRepository.getSeriesFavorites(filter = "watching")
        ) {
            is Success -> {
                val serialKinds = seriesResponse.data.items.map { it.id }
                cardFavoritesStore.setSeriesKinds("watching", serialKinds)
                setState {
                    copy(
                        seriesCardWatching =
                            seriesResponse.data.items.map {
                                it.toSeriesCardUi(imageFormat)
                            }
                    )
                }
            }

            is Error -> onError.invoke(seriesResponse.error)
        }
    }

    /**
     * Same pattern for "will", writing seriesCardWillWatch.
     */
    suspend fun loadWillWatchSeries(onError: (Network) -> Unit) {
        when (
            val seriesResponse =
                sakhCastRepository.getSeriesFavorites(filter = "will")
        ) {
            is Success -> {
                val serialKinds = seriesResponse.data.items.map { it.id }
                cardFavoritesStore.setSeriesKinds("will", serialKinds)
                setState {
                    copy(
                        seriesCardWillWatch =
                            seriesResponse.data.items.map {
                                it.toSeriesCardUi(imageFormat)
                            }
                    )
                }
            }

            is Error -> onError.invoke(seriesResponse.error)
        }
    }

    /**
     * The "stopped" filter feeds seriesCardFinishedWatching and the store's "stopped" entry.
     */
    suspend fun loadFinishedWatchingSeries(onError: (Network) -> Unit) {
        when (
            val seriesResponse =
                sakhCastRepository.getSeriesFavorites(filter = "stopped")
        ) {
            is Success -> {
                val serialKinds = seriesResponse.data.items.map { it.id }
                cardFavoritesStore.setSeriesKinds("stopped", serialKinds)
                setState {
                    copy(
                        seriesCardFinishedWatching =
                            seriesResponse.data.items.map {
                                it.toSeriesCardUi(imageFormat)
                            }
                    )
                }
            }

            is Error -> onError.invoke(seriesResponse.error)
        }
    }

    suspend fun loadCollections(onError: (Network) -> Unit) {
        // Cancelling the older run makes that earlier caller's join return, so only the newest
        // request writes collections.
        jobCollections?.cancel()
        jobCollections =
            viewModelScope.launch {
                when (
                    val collections = collectionsRepository.getCollections(0, 40, 5, "self")
                ) {
                    is Success -> setState {
                        copy(
                            collections =
                                collections.data.collections.map {
                                    it.toCollectionVO(imageFormat)
                                }
                        )
                    }

                    is Error -> onError.invoke(collections.error)
                }
            }
        // The non-null assertion holds because there is no suspension point between the assignment
        // and this join, so the field is still the job launched above. That job is a child of
        // viewModelScope, not of the caller: cancelling the caller ends its wait but leaves the
        // request running.
        jobCollections!!.join()
    }

    /**
     * Both movie filters run in parallel inside one job, so the next call can cancel the pair
     * together.
     */
    suspend fun loadMovies(onError: (Network) -> Unit) {
        jobMovies?.cancel()
        jobMovies =
            viewModelScope.launch {
                // a throwing request must not cancel the sibling requests
                val tasks =
                    listOf(
                        async {
                            // An exception caught here is not passed to onError, so it adds
                            // nothing to the error list and onLoadFinished treats this request as
                            // if it had not failed.
                            try {
                                loadWillWatchMovies(onError)
                            } catch (e: Exception) {
                            }
                        },
                        async {
                            try {
                                loadWatchedMovies(onError)
                            } catch (e: Exception) {
                            }
                        }
                    )
                tasks.awaitAll()
            }
        jobMovies!!.join()
    }

    /**
     * Four series filters run inside one job, following the same pattern as loadMovies; each
     * successful branch also updates cardFavoritesStore.
     */
    suspend fun loadSeries(onError: (Network) -> Unit) {
        jobSeries?.cancel()
        jobSeries =
            viewModelScope.launch {
                // a throwing request must not cancel the sibling requests
                val tasks =
                    listOf(
                        async {
                            try {
                                loadWatchingSeries(onError)
                            } catch (e: Exception) {
                            }
                        },
                        async {
                            try {
                                loadWillWatchSeries(onError)
                            } catch (e: Exception) {
                            }
                        },
                        async {
                            try {
                                loadFinishedWatchingSeries(onError)
                            } catch (e: Exception) {
                            }
                        },
                        async {
                            try {
                                loadWatchedSeries(onError)
                            } catch (e: Exception) {
                            }
                        }
                    )
                tasks.awaitAll()
            }
        jobSeries!!.join()
    }

    /**
     * The branches are checked in order: no errors, then an unauthorized first error, then partial
     * content, then a full error view. Example: if movies succeed and collections fail with a
     * non-UNAUTHORIZED error, hasContent decides between a snackbar and the error view.
     */
    fun onLoadFinished(exceptionFlow: ArrayList<Network>) {
        when {
            exceptionFlow.isEmpty() -> {
                setState {
                    copy(
                        isLoading = false,
                        isRefreshing = false,
                        loadError = null
                    )
                }
            }

            // Only the first recorded error is checked, so a list of [some other kind,
            // UNAUTHORIZED] falls through to the later branches instead of Logout. This branch
            // leaves isLoading and isRefreshing as they are.
            exceptionFlow.first().kind == Network.Kind.UNAUTHORIZED -> {
                setEffect(FavoritesEffect.Logout)
            }

            // hasContent is read from the current state, which already holds the lists of the
            // loaders that succeeded. A partial failure therefore keeps the screen and shows one
            // snackbar, for the first error only.
            currentState.hasContent -> {
                setState {
                    copy(
                        isLoading = false,
                        isRefreshing = false,
                        loadError = null
                    )
                }

                val failure = exceptionFlow.first()
                SnackbarEvent.snackBarChannel.trySend(failure.asSnackbarMessage())
            }

            else -> {
                // Nothing to show: the first error becomes loadError for the error view, and any
                // later errors are dropped.
                val failure = exceptionFlow.first()
                setState {
                    copy(
                        isLoading = false,
                        isRefreshing = false,
                        loadError = failure
                    )
                }
            }
        }
    }

    /**
     * Runs the same three loaders as LoadInitialData but touches neither isLoading nor loadError
     * beforehand, so an existing error view stays until onLoadFinished replaces it.
     */
    fun refreshAllContent(
        contentType: ContentType?,
        showIndicator: Boolean
    ) {
        // Sets only isRefreshing. Every branch of onLoadFinished except Logout resets it to
        // false.
        if (showIndicator) {
            setState {
                copy(isRefreshing = true)
            }
        }
        // Each call gets its own error list. A refresh started while another is running cancels
        // the older loader jobs, so the earlier refresh's joins return early and its
        // onLoadFinished runs with only the errors it had gathered so far.
        viewModelScope.launch {
            val exceptionList = ArrayList<Network>()
            coroutineScope {
                val tasks =
                    listOf(
                        async { loadMovies(onError = exceptionList::add) },
                        async { loadSeries(onError = exceptionList::add) },
                        async { loadCollections(onError = exceptionList::add) }
                    )
                tasks.awaitAll()
            }
            onLoadFinished(exceptionList)
        }
    }
}
