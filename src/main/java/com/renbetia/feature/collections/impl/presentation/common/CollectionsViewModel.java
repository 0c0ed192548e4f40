/*
 * Loads collections page by page and exposes the paged flow as screen state. The constructor
 * installs an empty, non-loading state through BaseViewModel. loadCollections then builds a
 * PageFetcher, passes its flow through distinctByKey, caches it in the ViewModel's scope and
 * stores it in _uiState.
 */
package com.renbetia.feature.collections.impl.presentation.common;

import androidx.compose.material.icons.outlined.AutoFixHighKt;
import androidx.lifecycle.Lifecycle;
import androidx.paging.FlowExtKt;
import androidx.paging.PageFetcher;
import androidx.paging.Pager$pageFetcher$2;
import androidx.paging.PagingConfig;

import com.renbetia.core.data.di.NetworkModule$$ExternalSyntheticLambda4;
import com.renbetia.core.presentation.common.util.BaseViewModel;
import com.renbetia.core.presentation.common.util.mvi.UIState;
import com.renbetia.feature.collections.impl.data.CollectionsRepositoryImpl;
import com.renbetia.feature.collections.impl.presentation.common.contract.CollectionsState;

import kotlinx.coroutines.flow.ReadonlySharedFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import okio.internal.ResourceFileSystem$$ExternalSyntheticLambda0;

public final class CollectionsViewModel extends BaseViewModel {

    public final CollectionsRepositoryImpl repository;

    public CollectionsViewModel(CollectionsRepositoryImpl repository) {
        // The starting state has no flow yet; loadCollections reads and replaces the value in
        // _uiState, so super must run first.
        super(new CollectionsState(false, null));
        this.repository = repository;
        loadCollections();
    }

    private void loadCollections() {
        // cachedIn keeps loaded pages for later collectors until the ViewModel's scope ends;
        // PagingConfig(20, 20) sets a page size of 20.
        ReadonlySharedFlow flow = FlowExtKt.cachedIn(AutoFixHighKt.distinctByKey(new PageFetcher(new Pager$pageFetcher$2(new ResourceFileSystem$$ExternalSyntheticLambda0(this, (byte) 3), null, (byte) 0), new PagingConfig(20, 20)).flow, new NetworkModule$$ExternalSyntheticLambda4((byte) 22)), Lifecycle.getViewModelScope(this));
        CollectionsState currentState = (CollectionsState) getCurrentState();
        CollectionsState collectionsState = new CollectionsState(false, flow);
        StateFlowImpl stateFlowImpl = this._uiState;
        Object value;
        // If another writer changes the value after getValue, compareAndSet fails and the loop
        // rereads, so it always ends with the new state set.
        do {
            value = stateFlowImpl.getValue();
            UIState collectionsState2 = (UIState) value;
        } while (!stateFlowImpl.compareAndSet(value, collectionsState));
    }
}
