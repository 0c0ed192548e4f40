/*
 * Builds the paged series list for one category screen. The category comes from the
 * SeriesCategoryScreen route in the SavedStateHandle, a SeriesCategoryPagingSource fetches
 * SeriesCardUi pages through the repository, and a Pager wraps that source. The cached flow is
 * exposed once through state, which is null until the launched load completes and stays null if
 * the load throws.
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

import com.renbetia.core.presentation.common.designsystem.SeriesCategoryScreen
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SeriesCategoryScreenViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val sakhCastRepository: SakhCastRepository,
    val imageFormat: String
) : ViewModel() {

    /**
     * Decoded before init runs, because property initializers and init blocks execute in
     * declaration order.
     */
    val homeScreenValue: SeriesCategoryScreen = handle.toRoute<SeriesCategoryScreen>()

    data class SeriesCategoryScreenState(
        val seriesPagingData: Flow<PagingData<SeriesCardUi>>,
    )

    private val _state = MutableStateFlow<SeriesCategoryScreenState?>(null)
    val state: StateFlow<SeriesCategoryScreenState?> = _state.asStateFlow()

    private var currentCategory: String? = null
    private var seriesPager: Pager<Int, SeriesCardUi>? = null

    init {
        // Only the category is used, with no genre fallback, and it goes straight into a non-null
        // String parameter.
        val categoryToLoad = homeScreenValue.category
        if (currentCategory != categoryToLoad || seriesPager == null) {

            currentCategory = categoryToLoad

            viewModelScope.launch {
                try {
                    loadSeriesCategory(categoryToLoad, CATEGORY_PAGE_SIZE)
                } catch (e: Exception) {
                    // Ошибка загрузки: состояние остаётся пустым
                }
            }
        }
    }

    private suspend fun loadSeriesCategory(seriesGroup: String, loadCount: Int) {
        // The same page size is used for the initial load, so the first screen holds
        // CATEGORY_PAGE_SIZE items.
        val seriesSource = SeriesCategoryPagingSource(
            seriesGroup = seriesGroup,
            sakhCastRepository = sakhCastRepository,
            imageFormat = imageFormat
        )

        // prefetchDistance 5 requests the next page once the UI reads within 5 items of the loaded
        // end, which is closer to the end than the movie screen's 10.
        seriesPager = Pager(
            config = PagingConfig(
                pageSize = loadCount,
                prefetchDistance = 5,
                enablePlaceholders = false,
                initialLoadSize = loadCount
            ),
            pagingSourceFactory = { seriesSource }
        )

        // cachedIn scopes the loaded pages to viewModelScope, so re-collection reuses them until
        // the ViewModel is cleared.
        val seriesFlow = seriesPager?.flow?.cachedIn(viewModelScope)
        if (seriesFlow != null) {
            _state.value = SeriesCategoryScreenState(seriesPagingData = seriesFlow)
        }
    }
}
