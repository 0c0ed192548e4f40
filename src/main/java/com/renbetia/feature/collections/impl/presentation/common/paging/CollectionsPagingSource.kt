/*
 * Loads the list of collections for an optional user, page by page, for the Paging library. Keys
 * are zero-based page numbers. The repository result decides the previous and next keys. Failures
 * come back as load errors.
 */
package com.renbetia.feature.collections.impl.presentation.common.paging

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.collections.impl.data.CollectionsRepositoryImpl
import com.renbetia.feature.collections.impl.domain.model.Collection

class CollectionsPagingSource(
    private val repository: CollectionsRepositoryImpl,
    private val userId: String?
) : PagingSource<Int, Collection>() {

    /**
     * Finds the page closest to the last viewed position and works out its own key from a
     * neighbour. A page with prevKey 2 gives 3. The first page has prevKey null and nextKey 1, so
     * it gives 0. Without an anchor the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, Collection>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Collection> {
        return try {
            // A null key on the first load or on a refresh without an anchor means page 0.
            val nextPage = params.key ?: 0
            // Each request asks for 20 collections with itemsAmount 5, whatever load size the
            // pager asks for.
            val result = repository.getCollections(
                page = nextPage,
                collectionsAmount = 20,
                itemsAmount = 5,
                userId = userId
            )
            when (result) {
                is MyResult.Success -> {
                    result.data.let {
                        // Logs the page index, the reported page total and the count received, to
                        // check where paging stops.
                        Log.i("!!!", "CollectionsPagingSource: page=$nextPage, pagesTotal=${it.pagesTotal}, count=${it.collections.size}")

                        // With pagesTotal 1, page 0 gets both keys null, so only one page is ever
                        // loaded. With pagesTotal 4, page 3 is the last one requested.
                        LoadResult.Page(
                            data = it.collections,
                            prevKey = if (nextPage == 0) null else nextPage - 1,
                            nextKey = if (nextPage + 1 < it.pagesTotal) nextPage + 1 else null
                        )
                    }
                }

                is MyResult.Error -> {
                    // The error's string form becomes the exception message, which is the only
                    // detail the pager sees.
                    LoadResult.Error(Exception(result.error.toString()))
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown during the repository call are returned as an error instead of
            // propagating.
            LoadResult.Error(e)
        }
    }
}
