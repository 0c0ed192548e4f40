/*
 * Builds the paged movie list for one category screen. The navigation route stored in the
 * SavedStateHandle supplies a genre id or category, a MoviesCategoryPagingSource fetches
 * MovieCardUi pages through the repository, and a Pager wraps that source. The cached paging flow
 * is published once through state. State stays null until the launched load finishes, and it stays
 * null for good if no key is present or the load throws.
 */
package com.renbetia.feature.main.impl.presentation.common.category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.renbetia.core.presentation.common.designsystem.MovieCategoryScreen
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MovieCategoryScreenViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val sakhCastRepository: SakhCastRepository,
    val imageFormat: String
) : ViewModel() {

    val movieCategoryScreenValue: MovieCategoryScreen = handle.toRoute<MovieCategoryScreen>()

    data class MoviesCategoryScreenState(
        val moviesPagingData: Flow<PagingData<MovieCardUi>>,
    )

    /**
     * Null means no paging flow exists yet, so the screen has nothing to collect until
     * loadMoviesCategory publishes a state.
     */
    private val _state = MutableStateFlow<MoviesCategoryScreenState?>(null)
    val state: StateFlow<MoviesCategoryScreenState?> = _state.asStateFlow()

    private var currentCategory: String? = null
    private var moviesPager: Pager<Int, MovieCardUi>? = null

    init {
        // A non-blank genre id wins over the category: genresId "12" with category "top" loads
        // "12", while a null or blank genresId falls back to "top".
        val categoryToLoad = movieCategoryScreenValue.genresId.takeUnless { it.isNullOrBlank() } ?: movieCategoryScreenValue.category

        // When both values are null, no load starts and state remains null.
        if (categoryToLoad != null &&
            (currentCategory != categoryToLoad || moviesPager == null)) {

            currentCategory = categoryToLoad

            viewModelScope.launch {
                try {
                    // CATEGORY_PAGE_SIZE is used as both the first load size and every later page
                    // size.
                    loadMoviesCategory(categoryToLoad, CATEGORY_PAGE_SIZE)
                } catch (e: Exception) {
                    // Ошибка загрузки: состояние остаётся пустым
                }
            }
        }
    }

    private suspend fun loadMoviesCategory(moviesGroup: String, loadCount: Int) {
        val moviesSource = MoviesCategoryPagingSource(
            moviesGroup = moviesGroup,
            sakhCastRepository = sakhCastRepository,
            imageFormat = imageFormat
        )

        // With prefetchDistance 10, the next page is requested once the UI reads within 10 items
        // of the loaded end.
        moviesPager = Pager(
            config = PagingConfig(
                pageSize = loadCount,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = loadCount,
            ),
            pagingSourceFactory = {
                moviesSource
            }
        )

        // cachedIn keeps the loaded pages in viewModelScope, so a new collector, such as the UI
        // after a configuration change, gets the cached pages instead of a fresh load.
        val moviesFlow = moviesPager?.flow?.cachedIn(viewModelScope)
        if (moviesFlow != null) {
            _state.value = MoviesCategoryScreenState(moviesPagingData = moviesFlow)
        }
    }
}
