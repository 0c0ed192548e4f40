/*
 * Gives the collections list screen its state: a paging flow of collection cards for the user id
 * in the navigation route, requested with the injected image format. Loading starts from init in
 * viewModelScope, so state is null until loadState assigns it.
 */
package com.renbetia.feature.collections.impl.presentation.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.PagingData
import com.renbetia.core.presentation.common.designsystem.CollectionsListScreen
import com.renbetia.feature.collections.impl.data.CollectionsRepositoryImpl
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CollectionsListScreenViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val repository: CollectionsRepositoryImpl,
    private val imageFormat: String
) : ViewModel() {

    /**
     * Reads the userId argument from the typed CollectionsListScreen route held in saved state.
     */
    private val route = handle.toRoute<CollectionsListScreen>()

    data class CollectionsListScreenState(
        val collectionsPagingData : Flow<PagingData<CollectionVO>>
    )

    /**
     * Stays null until loadState runs, and is assigned only once.
     */
    private val _state = MutableStateFlow<CollectionsListScreenState?>(null)
    val state =  _state.asStateFlow()

    init {
        viewModelScope.launch {
            loadState()
        }
    }
    /**
     * The repository's flow is kept as it is; paging work waits until the screen collects
     * collectionsPagingData.
     */
    private suspend fun loadState(){
        _state.value = CollectionsListScreenState(
            collectionsPagingData = repository.getCollections(imageFormat = imageFormat, userId = route.userId)
        )
    }
}
