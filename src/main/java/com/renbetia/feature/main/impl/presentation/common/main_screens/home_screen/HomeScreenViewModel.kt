/*
 * Builds the home screen from the user's configured list of blocks and turns each block into a UI
 * row from repository data. A full load runs whenever the block preferences emit, on refresh and
 * on retry; each new load cancels the one before it. When a card's favorite status changes, only
 * the favorites rows of that kind are reloaded and swapped into the current state. After a full
 * load, the first network error decides the outcome: logging out, showing an error screen, or
 * showing a snackbar over existing content.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen

import androidx.lifecycle.viewModelScope
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.designsystem.home.HomeBlock
import com.renbetia.core.presentation.common.designsystem.home.HomeBlockType
import com.renbetia.core.presentation.common.designsystem.home.HomePreferences
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.feature.collections.impl.data.CollectionsRepositoryImpl
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.LastWatched
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoriteTarget
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesStore
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toCollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toMovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toSeriesCardUi
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeState
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockCatalog
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockUi
import com.renbetia.feature.main.impl.presentation.common.paging.CatalogCategories
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val sakhCastRepository: SakhCastRepository,
    private val collectionsRepository: CollectionsRepositoryImpl,
    homePreferences: HomePreferences,
    private val imageFormat: String,
    private val cardFavoritesStore: CardFavoritesStore
) : BaseViewModel<HomeState, HomeAction, HomeEffect>(HomeState(emptyList(), false, false, null)) {
    /**
     * Kept as a property so that refresh and retry can read the current block list synchronously
     * through `blocks.value`.
     */
    private val homePreferences = homePreferences
    /**
     * Only one full load may run at a time, so a newer configuration or refresh never gets
     * overwritten by an older, slower load.
     */
    private var loadJob: Job? = null
    /**
     * Tracked on its own, so repeated favorite changes cancel each other without touching a full
     * load in progress.
     */
    private var favoritesReloadJob: Job? = null

    /**
     * Carries the rows and the network errors from one load pass into the state update and then
     * into `onLoadFinished`.
     */
    class LoadedBlocks(
        val blocks: ArrayList<HomeBlockUi>,
        val errors: ArrayList<DataError.Network>
    )

    init {
        viewModelScope.launch {
            // Each emission reloads everything. The full-screen indicator appears only when
            // nothing is shown yet, so reordering blocks over existing rows doesn't blank the
            // screen.
            homePreferences.blocks.collect { blocks ->
                loadConfig(
                    blocks = blocks,
                    showIndicator = !currentState.hasContent
                )
            }
        }
        viewModelScope.launch {
            cardFavoritesStore.cardChanges.collect { target ->
                // Only the favorites rows of the changed kind are reloaded
                val type = when (target) {
                    is CardFavoriteTarget.Movie -> HomeBlockType.MOVIE_FAVORITES
                    is CardFavoriteTarget.Series -> HomeBlockType.SERIES_FAVORITES
                }
                // Only rows already in the state are reloaded. For example, with rows [movie,
                // movie favorites, series], a movie change reloads just the movie favorites row.
                // If there is no such row, nothing is launched.
                val targetBlocks = currentState.blocks.map { it.block }
                    .filter { it.type == type }
                if (targetBlocks.isNotEmpty()) {
                    favoritesReloadJob?.cancel()
                    favoritesReloadJob = viewModelScope.launch {
                        // The empty error callback means failures here trigger neither logout nor
                        // a snackbar. A failed loader still returns a row with an empty item list,
                        // which then replaces the old row.
                        val reloaded = targetBlocks.mapNotNull { block -> loadBlock(block) { } }
                        setState {
                            // Rows are matched by their `HomeBlock`. Rows that weren't reloaded,
                            // or that no longer match a reloaded block, keep their current UI.
                            copy(blocks = blocks.map { ui -> reloaded.firstOrNull { it.block == ui.block } ?: ui })
                        }
                    }
                }
            }
        }
    }

    override fun handleUIAction(action: HomeAction) {
        when (action) {
            is HomeAction.RefreshData -> {
                // A refresh gesture shows only the pull indicator; the full loading indicator is
                // always suppressed for refresh.
                if (action.showIndicator) {
                    setState {
                        copy(isRefreshing = true)
                    }
                }
                loadConfig(
                    blocks = homePreferences.blocks.value,
                    showIndicator = false
                )

            }
            // Retry comes from the error screen, where there is no content, so the full loading
            // indicator is shown.
            HomeAction.Retry -> loadConfig(
                blocks = homePreferences.blocks.value,
                showIndicator = true
            )
        }
    }

    private fun loadConfig(blocks: List<HomeBlock>, showIndicator: Boolean) {
        loadJob?.cancel()
        // Blocks are loaded one after another in configuration order, so the rows keep the order
        // the user chose.
        loadJob = viewModelScope.launch {
            if (showIndicator) {
                setState { copy(isLoading = true) }
            }
            val loadedBlocks = arrayListOf<HomeBlockUi>()
            val errors = arrayListOf<DataError.Network>()
            blocks.forEach { block ->
                val loadedBlock = loadBlock(block) { error ->
                    if (error is DataError.Network) errors.add(error)
                }
                if (loadedBlock != null) loadedBlocks.add(loadedBlock)
            }
            val loaded = LoadedBlocks(loadedBlocks, errors)
            // The whole block list is replaced, and both loading flags are cleared whether or not
            // any block failed.
            setState { copy(blocks = loaded.blocks, isLoading = false, isRefreshing = false) }
            // Runs after the new blocks are set, so the content check inside it sees the result of
            // this load.
            onLoadFinished(loaded.errors)
        }
    }

    /**
     * Each loader returns empty data on failure instead of null, so every block yields a row.
     * Errors are reported only through `onError`.
     */
    private suspend fun loadBlock(
        block: HomeBlock,
        onError: (DataError) -> Unit
    ): HomeBlockUi? {
        // The block's `param` serves as the route: a category or genre key for plain rows and the
        // request argument for favorites rows.
        val route = block.param
        return when (block.type) {
            // A failed request leaves `lastWatched` as null.
            HomeBlockType.CONTINUE_WATCHING -> HomeBlockUi.ContinueWatching(
                block = block,
                lastWatched = loadLastWatched(onError)
            )

            HomeBlockType.COLLECTIONS -> HomeBlockUi.Collections(
                block = block,
                title = HomeBlockCatalog.title(block),
                items = loadCollections(onError)
            )

            // Rows without a "see all" target get Unit as their action route
            HomeBlockType.MOVIE -> HomeBlockUi.MovieRow(
                block = block,
                title = HomeBlockCatalog.title(block),
                items = loadMovies(route, onError),
                seeAll = HomeBlockCatalog.seeAllRoute(block) ?: Unit
            )

            HomeBlockType.SERIES -> HomeBlockUi.SeriesRow(
                block = block,
                title = HomeBlockCatalog.title(block),
                items = loadSeries(route, onError),
                seeAll = HomeBlockCatalog.seeAllRoute(block) ?: Unit
            )

            HomeBlockType.SERIES_FAVORITES -> HomeBlockUi.SeriesRow(
                block = block,
                title = HomeBlockCatalog.title(block),
                items = loadSeriesFavorites(route, onError),
                seeAll = HomeBlockCatalog.seeAllRoute(block) ?: Unit
            )

            HomeBlockType.MOVIE_FAVORITES -> HomeBlockUi.MovieRow(
                block = block,
                title = HomeBlockCatalog.title(block),
                items = loadMovieFavorites(route, onError),
                seeAll = HomeBlockCatalog.seeAllRoute(block) ?: Unit
            )
        }
    }

    private suspend fun loadLastWatched(
        onError: (DataError) -> Unit
    ): LastWatched? = when (val result = sakhCastRepository.getLastWatched()) {
        is MyResult.Success -> result.data
        is MyResult.Error -> {
            // Reports the error and yields null, so the continue-watching row is still built.
            onError(result.error)
            null
        }
    }


    /**
     * The collections request always uses the same fixed arguments, regardless of the block's
     * `param`.
     */
    private suspend fun loadCollections(
        onError: (DataError) -> Unit
    ) = when (val result = collectionsRepository.getCollections(0, 10, 5, null)) {
        is MyResult.Success -> result.data.collections.map { it.toCollectionVO(imageFormat) }
        is MyResult.Error -> {
            onError(result.error)
            emptyList()
        }
    }

    private suspend fun loadMovies(
        route: String,
        onError: (DataError) -> Unit
    ) = when (
        val result = when {
            // A route listed in the category map loads movies by that sort field; any other route
            // loads movies of that genre, and both go through resolveMovieUrl.
            route in CatalogCategories.movieCategoryMap ->
                sakhCastRepository.getMoviesBySortField(CatalogCategories.resolveMovieUrl(route))
            else -> sakhCastRepository.getMoviesByGenre(CatalogCategories.resolveMovieUrl(route))
        }
    ) {
        is MyResult.Success -> result.data.items.map { it.toMovieCardUi(imageFormat) }
        is MyResult.Error -> {
            onError(result.error)
            emptyList()
        }
    }

    private suspend fun loadSeries(
        route: String,
        onError: (DataError) -> Unit
    ) = when (
        val result = when {
            // Mirrors the movie rule: a route in the series category map loads by category, and
            // any other route loads by genre. Both go through `resolveSeriesUrl`.
            route in CatalogCategories.seriesCategoryMap ->
                sakhCastRepository.getSeriesByCategory(CatalogCategories.resolveSeriesUrl(route))
            else -> sakhCastRepository.getSeriesByGenre(CatalogCategories.resolveSeriesUrl(route))
        }
    ) {
        is MyResult.Success -> result.data.items.map { it.toSeriesCardUi(imageFormat) }
        is MyResult.Error -> {
            onError(result.error)
            emptyList()
        }
    }

    private suspend fun loadSeriesFavorites(route: String, onError: (DataError) -> Unit) =
        when (val result = sakhCastRepository.getSeriesFavorites(route)) {
            is MyResult.Success -> {
                val data = result.data
                // The ids of the loaded series are recorded in the favorites store under this
                // route before the cards are built. The movie favorites loader doesn't record its
                // ids in the store.
                cardFavoritesStore.setSeriesKinds(route, data.items.map { it.id })
                result.data.items.map { it.toSeriesCardUi(imageFormat) }
            }
            is MyResult.Error -> {
                onError(result.error)
                emptyList()
            }
        }

    private suspend fun loadMovieFavorites(route: String, onError: (DataError) -> Unit) =
        when (val result = sakhCastRepository.getMovieFavorites(route)) {
            is MyResult.Success -> {
                result.data.items.map { it.toMovieCardUi(imageFormat) }
            }
            is MyResult.Error -> {
                onError(result.error)
                emptyList()
            }
        }

    fun onLoadFinished(networkErrors: ArrayList<DataError.Network>) {
        // Only the first network error in block order counts. For example, with [UNAUTHORIZED,
        // timeout], the result is a logout even though a second error occurred.
        val criticalError = networkErrors.firstOrNull()
        if (criticalError == null) {
            // A load with no network errors clears any error screen left from earlier.
            setState { copy(loadError = null) }
            return
        }
        // On an unauthorized error, only the logout effect is emitted; `loadError` keeps its
        // previous value.
        if (criticalError.kind == DataError.Network.Kind.UNAUTHORIZED) {
            setEffect(HomeEffect.Logout)
            return
        }

        // With nothing on screen, the error becomes the screen state so the user can retry.
        if (!currentState.hasContent) {
            setState { copy(loadError = criticalError) }
        } else {
            // With content on screen, the rows stay visible and the error appears as a snackbar
            // instead. `trySend` doesn't suspend, so the message is dropped if the channel can't
            // accept it.
            setState { copy(loadError = null) }
            SnackbarEvent.snackBarChannel.trySend(criticalError.asSnackbarMessage())
        }
    }
}
