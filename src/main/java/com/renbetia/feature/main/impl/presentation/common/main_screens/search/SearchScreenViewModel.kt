/*
 * Runs the search screen: text edits, filter toggles and explicit search requests arrive as
 * actions, and all of them end in one SearchState held by the base view model. A flow started in
 * init watches the typed text. It starts a search once the text is longer than two characters and
 * clears the results when the text becomes empty. Each search records the text and filters it
 * used, calls the repository with the four filter flags, and then maps the result to cards or
 * routes the error. Only the newest search coroutine is kept in searchJob, and starting another
 * one cancels it.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.search

import androidx.lifecycle.viewModelScope

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.Search
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.PersonCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toContentCardVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toMovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toSeriesCardUi
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchFilterType
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchFilters
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Starts with series and movies enabled, persons and collections off, an empty query and no
 * results. imageFormat is passed to the card mappers and appended to person photo paths.
 */
@HiltViewModel
internal class SearchScreenViewModel @Inject constructor(
    private val sakhCastRepository: SakhCastRepository,
    private val imageFormat: String,
) : BaseViewModel<SearchState, SearchAction, SearchEffect>(
    initialState = SearchState(
        seriesGroups = emptyList(),
        moviesGroups = emptyList(),
        persons = emptyList(),
        collections = emptyList(),
        hasResults = false,
        isLoading = false,
        isInitialized = true,
        lastSearchedText = "",
        textInput = "",
        filters = SearchFilters(
            series = true,
            movies = true,
            persons = false,
            collections = false
        ),
        lastSearchedFilters = null,
        loadError = null
    )
) {

    /**
     * The coroutine of the latest search, or null before the first one; each new search cancels it
     * before replacing it.
     */
    private var searchJob: Job? = null

    override fun handleUIAction(action: SearchAction) {
        when (action) {
            is SearchAction.OnTextInput -> {
                // Only stores the text; the flow in init reacts to the change and decides whether
                // to search or to clear.
                _uiState.update { it.copy(textInput = action.textInput) }
            }

            is SearchAction.Search -> {
                // Searches only if the text or the filters differ from the last search, or if the
                // last search found nothing.
                searchContent(currentState.textInput)
            }

            is SearchAction.OnFilterToggled -> {
                // Flips exactly one of the four flags and leaves the other three as they are.
                val newFilters = when (action.filter) {
                    SearchFilterType.SERIES -> {
                        currentState.filters.copy(
                            series = !currentState.filters.series
                        )
                    }

                    SearchFilterType.MOVIES -> {
                        currentState.filters.copy(
                            movies = !currentState.filters.movies
                        )
                    }

                    SearchFilterType.PERSONS -> {
                        currentState.filters.copy(
                            persons = !currentState.filters.persons
                        )
                    }

                    SearchFilterType.COLLECTIONS -> {
                        currentState.filters.copy(
                            collections = !currentState.filters.collections
                        )
                    }
                }
                // At least one filter has to stay enabled
                if (newFilters.series || newFilters.movies || newFilters.persons || newFilters.collections) {
                    // Example: with only movies on, toggling MOVIES makes all four false, so this
                    // update is skipped and movies stays on.
                    _uiState.update { it.copy(filters = newFilters) }

                    // A changed filter re-runs the current query at once, but only for text long
                    // enough to have started a search by itself.
                    if (currentState.textInput.length > 2) {
                        searchJob?.cancel()
                        viewModelScope.launch {
                            searchRequest(currentState.textInput)
                        }
                    }
                }
            }

            is SearchAction.OnClearClicked -> _uiState.update {
                // Clearing the text also clears a shown error; the init flow then sees the empty
                // query and resets the results.
                it.copy(textInput = "", loadError = null)
            }
        }
    }

    init {
        // distinctUntilChanged ignores state updates that leave the text unchanged, and drop(1)
        // skips the value current at subscription. The filter passes only queries of three or more
        // characters or the empty query. Example: typing a, ab, abc starts one search, at abc.
        uiState.map { it.textInput }
            .distinctUntilChanged()
            .drop(1)
            .filter { query -> query.length > 2 || query.isEmpty() }
            .onEach { query ->
                if (query.length > 2) {
                    searchJob?.cancel()
                    viewModelScope.launch {
                        searchRequest(query)
                    }
                }else if(query.isEmpty()){
                    // Cancels a running search before resetting. lastSearchedText and
                    // lastSearchedFilters are nulled so that the next Search action is not treated
                    // as a repeat.
                    searchJob?.cancel()
                    _uiState.update {
                        it.copy(
                            seriesGroups = emptyList(),
                            moviesGroups = emptyList(),
                            persons = emptyList(),
                            collections = emptyList(),
                            lastSearchedText = null,
                            lastSearchedFilters = null,
                            hasResults = false,
                            isLoading = false
                        )
                    }
                }
            }.launchIn(viewModelScope)

    }

    /**
     * Shows the loading state for searchText and the current filters, calls the repository, then
     * hands the result to onLoadError or to the card mapping.
     */
    private fun searchRequest(searchText: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val hasResults = currentState.hasResults
            // Earlier results stay on screen during loading only if the last search found
            // something; otherwise every list is emptied.
            val cachedSeriesList = if(hasResults)currentState.seriesGroups else emptyList()
            val cachedMovieList = if(hasResults)currentState.moviesGroups else emptyList()
            val cachedPersonsList = if(hasResults)currentState.persons else emptyList()
            val cachedCollectionsList = if(hasResults)currentState.collections else emptyList()
            // The flags are read once here, so the request uses them even if a filter is toggled
            // while the call is running.
            val filterSeries = currentState.filters.series
            val filterMovies = currentState.filters.movies
            val filterPerson = currentState.filters.persons
            val filterCollection = currentState.filters.collections
            // Recording the text and filters before the request gives searchContent the values it
            // compares against to skip repeated searches.
            _uiState.update { it.copy(
                lastSearchedFilters = currentState.filters,
                lastSearchedText = searchText,
                isLoading = true,
                seriesGroups = if(cachedSeriesList.isNotEmpty()) cachedSeriesList else emptyList(),
                moviesGroups = if(cachedMovieList.isNotEmpty()) cachedMovieList else emptyList(),
                persons = if(cachedPersonsList.isNotEmpty()) cachedPersonsList else emptyList(),
                collections = if(cachedCollectionsList.isNotEmpty()) cachedCollectionsList else emptyList(),
            ) }

            // The four flags choose which kinds of content the repository searches; with the
            // initial filters only series and movies are requested.
            val data = sakhCastRepository.getTVSearch(
                filterSeries,
                filterMovies,
                filterPerson,
                filterCollection,
                searchText,
            )
                    when (data) {
                        is MyResult.Error -> {
                            onLoadError(data.error)
                        }

                        is MyResult.Success -> {
                            val searchData = data.data.toCards(imageFormat)
                            val seriesIsEmpty = searchData.seriesOrSeasonList.isEmpty()
                            val moviesIsEmpty = searchData.movieList.isEmpty()
                            val collectionIsEmpty = searchData.collectionsGroup.isEmpty()
                            val personsIsEmpty = searchData.person.isEmpty()

                            // True when any of the four lists is non-empty. It later decides
                            // whether an error becomes a snackbar and whether old lists stay
                            // visible during the next load.
                            val hasResults = !seriesIsEmpty ||
                                    !moviesIsEmpty ||
                                    !collectionIsEmpty ||
                                    !personsIsEmpty
                            _uiState.update {
                                it.copy(
                                    seriesGroups = searchData.seriesOrSeasonList,
                                    moviesGroups = searchData.movieList,
                                    persons = searchData.person,
                                    collections = searchData.collectionsGroup,
                                    hasResults = hasResults,
                                    isLoading = false,
                                    isInitialized = true,
                                    loadError = null
                                )
                            }
                        }
                    }
        }
    }

    /**
     * Gate for the explicit Search action. It launches searchRequest only when the current text or
     * filters differ from the last search, or when no results are held. Example: pressing search
     * twice on abc with unchanged filters and results searches only once.
     */
    private fun searchContent(searchText: String) {
        val hasResults = currentState.hasResults
        val lastSearchedText = currentState.lastSearchedText
        val text = currentState.textInput
        val lastSearchedFilters = currentState.lastSearchedFilters
        val filters = currentState.filters
        if(text!=lastSearchedText || filters!=lastSearchedFilters || !hasResults){
            viewModelScope.launch {
                searchRequest(searchText)
            }
        }
    }

    private fun onLoadError(error: DataError.Network) {
        // An unauthorized error emits a Logout effect and returns without touching the state, so
        // isLoading stays as it was.
        if (error.kind == DataError.Network.Kind.UNAUTHORIZED) {
            setEffect(SearchEffect.Logout.INSTANCE)
            return
        }
        val cachedList = currentState.hasResults
        // With results already shown, the lists stay and the error goes out as a one-off snackbar.
        // Without results, the error is stored in loadError for the screen to render.
        if (cachedList) {
            _uiState.update {
                it.copy(loadError = null, isLoading = false)
            }
            SnackbarEvent.snackBarChannel.trySend(error.asSnackbarMessage())
        } else {
            _uiState.update {
                it.copy(loadError = error, isLoading = false)
            }
        }
    }
}

/** A search's results as the screen's cards; a person without a Russian name shows the English one. */
private class SearchCards(
    val seriesOrSeasonList: List<SeriesCardUi>,
    val movieList: List<MovieCardUi>,
    val person: List<PersonCardUi>,
    val collectionsGroup: List<CollectionVO>,
)

/**
 * Maps each domain list to card models. Persons and collections get keys built from their id, such
 * as person-5 or collection-5. A person photo gets imageFormat appended, and a null photo gives an
 * empty string. Collection items are mapped into a new ArrayList.
 */
private fun Search.toCards(imageFormat: String) = SearchCards(
    seriesList.map { it.toSeriesCardUi(imageFormat) },
    movieList.map { it.toMovieCardUi(imageFormat) },
    personList.map { PersonCardUi(it.id, "person-${it.id}", it.ruName.ifBlank { it.enName }, it.photo?.let { p -> p + imageFormat } ?: "") },
    collectionList.map { c ->
        CollectionVO(c.id, "collection-${c.id}", c.title, c.movies, c.serials, c.itemsTotal,
            c.items.mapTo(ArrayList()) { it.toContentCardVO(imageFormat) })
    },
)
