/*
 * Gives the collection detail screen its state: the title from the navigation route and a paging
 * flow of the collection's items, requested from the repository with the injected image format.
 * Loading starts in viewModelScope from init, so state holds null at first and observers must
 * handle that value.
 */
package com.renbetia.feature.collections.impl.presentation.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.PagingData
import com.renbetia.core.presentation.common.designsystem.CollectionDetailScreen
import com.renbetia.feature.collections.impl.data.CollectionsRepositoryImpl
import com.renbetia.feature.collections.impl.domain.model.CollectionContentModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CollectionDetailScreenViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val repository: CollectionsRepositoryImpl,
    private val imageFormat: String
) : ViewModel() {

    /**
     * Decodes the typed CollectionDetailScreen arguments, id and title, from the saved state.
     */
    private val route = handle.toRoute<CollectionDetailScreen>()

    data class CollectionDetailScreenState(
        val title: String,
        val itemsPagingData : Flow<PagingData<CollectionContentModel>>
    )

    /**
     * Null means not loaded yet; the only assignment is in loadState, which init calls once.
     */
    private val _state = MutableStateFlow<CollectionDetailScreenState?>(null)
    val state =  _state.asStateFlow()

    init {
        viewModelScope.launch {
            loadState()
        }
    }
    private suspend fun loadState(){
        // The paging flow is stored without being collected, so no pages load until the screen
        // collects itemsPagingData.
        _state.value = CollectionDetailScreenState(
            title = route.title,
            itemsPagingData = repository.getCollectionDetail(
                collectionId = route.id,
                imageFormat = imageFormat
            )
        )
    }
}
