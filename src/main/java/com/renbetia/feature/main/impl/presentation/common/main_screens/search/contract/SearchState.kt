package com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.presentation.common.util.mvi.UIState

data class SearchState(
    val seriesList: List<SearchMediaData.Movie>,
    val moviesList: List<SearchMediaData.Movie>,
    val personsList: List<SearchPersonsData>,
    val collectionsList: List<SearchCollectionsData>,
    val isInitialLoading: Boolean,
    val isLoading: Boolean,
    val isFirstSearch: Boolean,
    val textInput: String,
    val lastSearchedText: String,
    val filters: SearchFilters,
    val lastSearchedFilters: SearchFilters?,
    val loadError: DataError.Network?,
): UIState {
    val hasResults: Boolean get() = (
        moviesList.isNotEmpty() || seriesList.isNotEmpty() ||
                personsList.isNotEmpty() || collectionsList.isNotEmpty()
    )
}
