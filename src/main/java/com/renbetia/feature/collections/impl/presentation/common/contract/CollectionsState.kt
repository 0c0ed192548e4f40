/*
 * Holds the collections screen state: a loading flag and a flow of paged collections that may be
 * null.
 */
package com.renbetia.feature.collections.impl.presentation.common.contract

import androidx.paging.PagingData

import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.collections.impl.domain.model.Collection

import kotlinx.coroutines.flow.Flow

data class CollectionsState(
    val isLoading: Boolean = false,
    val collectionsPagingData: Flow<PagingData<Collection>>?
): UIState
