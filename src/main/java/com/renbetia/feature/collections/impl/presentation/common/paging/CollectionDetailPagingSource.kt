/*
 * Loads one collection's items page by page for the Paging library. Keys are zero-based page
 * numbers, and each key is sent to the repository along with the collection id. Repository errors
 * and thrown exceptions both come back as load errors.
 */
package com.renbetia.feature.collections.impl.presentation.common.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.collections.impl.data.CollectionsRepositoryImpl

class CollectionDetailPagingSource(
    private val repository: CollectionsRepositoryImpl,
    private val collectionId: Int
) : PagingSource<Int, Any>() {

    /**
     * With no refresh key, a refresh starts again from page 0 (the null key becomes 0 below), not
     * from the position last viewed.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val currentPage = params.key ?: 0
            val collectionDetailResponse = repository.getCollection(collectionId, currentPage)
            when(collectionDetailResponse){
                is MyResult.Success -> {
                    val result = collectionDetailResponse.data
                    // Page 0 has no previous key, and the next key stops once the next index
                    // reaches pagesTotal; with pagesTotal 3, page 2 gets nextKey null, so loading
                    // ends there.
                    LoadResult.Page(
                        data = result.items,
                        prevKey = if (currentPage == 0) null else currentPage - 1,
                        nextKey = if (currentPage + 1 < result.pagesTotal) currentPage + 1 else null
                    )
                }
                is MyResult.Error -> LoadResult.Error(Exception(collectionDetailResponse.error.toString()))
            }
        } catch (e: Exception) {
            // Exceptions from the repository call are turned into an error result so the pager can
            // report them instead of crashing.
            LoadResult.Error(e)
        }
    }
}
