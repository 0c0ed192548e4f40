/*
 * Holds everything the search screen draws: separate result lists for series, movies, persons and
 * collections, loading and initialization flags, and any network error. The text and filters being
 * edited are kept apart from the last-searched text and filters, which stay null until a search
 * has run.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.PersonCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi

data class SearchState(
    val seriesGroups: List<SeriesCardUi>,
    val moviesGroups: List<MovieCardUi>,
    val persons: List<PersonCardUi>,
    val collections: List<CollectionVO>,
    val hasResults: Boolean,
    val isLoading: Boolean,
    val isInitialized: Boolean,
    val lastSearchedText: String?,
    val textInput: String,
    val filters: SearchFilters,
    val lastSearchedFilters: SearchFilters?,
    val loadError: DataError.Network?,
): UIState
