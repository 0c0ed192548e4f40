/*
 * Loads collections and their contents from CollectionsApiService and adds content to a
 * collection, turning responses into MyResult values or paged card models. The suspend methods
 * share one shape. On Dispatchers.IO each one executes a Retrofit call synchronously and keeps the
 * decoded DTO on success. It reports classified failures to crashReporter under its own name and
 * rethrows cancellation before converting the result. The Flow methods build Pagers whose paging
 * sources receive this repository. addToCollection differs by preferring a message parsed from the
 * server's error body over the classified failure.
 */
package com.renbetia.feature.collections.impl.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.renbetia.core.data.ServerErrorBody
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.data.model.ContentTypeDTO
import com.renbetia.core.data.serverErrorJson
import com.renbetia.core.domain.model.ContentCard
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.asEmptyDataResult
import com.renbetia.feature.collections.impl.data.api.CollectionsApiService
import com.renbetia.feature.collections.impl.data.mappers.toDomain
import com.renbetia.feature.collections.impl.data.model.AddToCollectionRequestDTO
import com.renbetia.feature.collections.impl.data.model.CollectionDTO
import com.renbetia.feature.collections.impl.data.model.CollectionsListDTO
import com.renbetia.feature.collections.impl.domain.model.AddToCollectionRequest
import com.renbetia.feature.collections.impl.domain.model.Collection
import com.renbetia.feature.collections.impl.domain.model.CollectionContentModel
import com.renbetia.feature.collections.impl.domain.model.CollectionsList
import com.renbetia.feature.collections.impl.presentation.common.paging.CollectionDetailPagingSource
import com.renbetia.feature.collections.impl.presentation.common.paging.CollectionsPagingSource
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toCollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toContentCardVO
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Both dependencies are public vals, which lets the top-level extension addToCollection below
 * reach apiService and crashReporter from outside the class.
 */
class CollectionsRepositoryImpl(
    val apiService: CollectionsApiService,
    val crashReporter: FirebaseCrashReporter,
) {

    suspend fun getCollections(
        page: Int,
        collectionsAmount: Int,
        itemsAmount: Int,
        userId: String?,
    ): MyResult<CollectionsList, DataError.Network> {
        return withContext(Dispatchers.IO) {
            var call: Call<CollectionsListDTO>? = null
            val result = try {
                // Both amounts are narrowed to a Byte and widened back, so 0 to 127 pass unchanged
                // while larger values wrap: 200 is sent as -56 and 300 as 44.
                call = apiService.getCollections(page, collectionsAmount.toByte().toInt(), itemsAmount.toByte().toInt(), userId)
                val response = call.execute()
                val body = response.liveBodyOrNull<CollectionsListDTO>()
                if (body != null) {
                    MyResult.Success(body)
                } else {
                    val failure = response.classifyResponseFailure()
                    failure.report(crashReporter, "getCollections", false)
                    MyResult.Error(failure.error)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // call may still be null here if apiService.getCollections threw before returning
                // it.
                MyResult.Error(handleFailure(e, call, crashReporter, "getCollections", false))
            }
            when (result) {
                is MyResult.Success -> {
                    MyResult.Success(
                        CollectionsList(
                            result.data.collections.mapTo(ArrayList()) { dto -> dto.toDomain() },
                            result.data.page,
                            result.data.pagesTotal,
                        ),
                    )
                }

                is MyResult.Error -> MyResult.Error(result.error)
            }
        }
    }

    suspend fun getCollection(collectionId: Int, page: Int): MyResult<Collection, DataError.Network> {
        return withContext(Dispatchers.IO) {
            var call: Call<CollectionDTO>? = null
            val result = try {
                // The third argument is fixed at 40, the same value as the pageSize in
                // getCollectionDetail's PagingConfig.
                call = apiService.getCollection(collectionId, page, 40)
                val response = call.execute()
                val body = response.liveBodyOrNull<CollectionDTO>()
                if (body != null) {
                    MyResult.Success(body)
                } else {
                    val failure = response.classifyResponseFailure()
                    failure.report(crashReporter, "getCollection", false)
                    MyResult.Error(failure.error)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                MyResult.Error(handleFailure(e, call, crashReporter, "getCollection", false))
            }
            when (result) {
                is MyResult.Success -> MyResult.Success(data = result.data.toDomain())
                is MyResult.Error -> MyResult.Error(error = result.error)
            }
        }
    }

    /** The collections of [userId] ("self": the signed-in user's, null: the public ones) as cards, 20 a page. */
    fun getCollections(imageFormat: String, userId: String?): Flow<PagingData<CollectionVO>> =
        Pager(PagingConfig(pageSize = 20)) { CollectionsPagingSource(this, userId) }.flow
            .map { page -> page.map { it.toCollectionVO(imageFormat) } }

    /** The items of one collection as cards, 40 a page. */
    fun getCollectionDetail(collectionId: Int, imageFormat: String): Flow<PagingData<CollectionContentModel>> =
        Pager(PagingConfig(pageSize = 40)) { CollectionDetailPagingSource(this, collectionId) }.flow
            .map { page -> page.map { (it as ContentCard).toContentCardVO(imageFormat) } }
}

/**
 * Only success or failure matters to the caller. Any response body is dropped and the result
 * becomes MyResult<Unit, DataError.Network>.
 */
suspend fun CollectionsRepositoryImpl.addToCollection(
    collectionId: Int,
    data: AddToCollectionRequest,
): MyResult<Unit, DataError> {
    // Unlike the other requests, this one can end in DataError.Server, which is why its error type
    // widens to DataError.
    return withContext(Dispatchers.IO) {
        var call: Call<ResponseBody>? = null
        val result = try {
            call = apiService.addToCollection(
                collectionId,
                AddToCollectionRequestDTO(
                    when (data.contentType) {
                        // The when has no else branch, so it compiles only while Movie and Series
                        // cover every ContentType case; a new case must be mapped here.
                        ContentType.Movie -> ContentTypeDTO.Movie
                        ContentType.Series -> ContentTypeDTO.Series
                    },
                    data.contentId,
                ),
            )
            val response = call.execute()
            val body = response.liveBodyOrNull<ResponseBody>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                // Prefer the message the server put into the error body, if any
                var serverMessage: String? = null
                // The error body is parsed only for non-2xx statuses; a successful status without
                // a usable body goes straight to classifyResponseFailure.
                if (!response.raw().isSuccessful) {
                    val errorBody = response.errorBody()?.string()
                    if (errorBody != null && errorBody.isNotBlank()) {
                        try {
                            val errorResponse = serverErrorJson.decodeFromString(
                                ServerErrorBody.serializer(),
                                errorBody,
                            )
                            // The first non-null field wins even if it is blank: with error = ""
                            // and message = "Full", message is never looked at, and the blank
                            // check below leaves serverMessage null.
                            val message = errorResponse.error ?: errorResponse.message ?: errorResponse.detail
                            if (message != null && message.isNotBlank()) {
                                serverMessage = message
                            }
                        } catch (e: Exception) {
                            // A body that is not valid ServerErrorBody JSON is only printed,
                            // leaving serverMessage null so classification takes over.
                            e.printStackTrace()
                        }
                    }
                }
                if (serverMessage != null) {
                    // A server-supplied message is returned without a crashReporter report; only
                    // the classified path below reports.
                    MyResult.Error(DataError.Server(serverMessage))
                } else {
                    val failure = response.classifyResponseFailure()
                    failure.report(crashReporter, "addToCollection", false)
                    MyResult.Error(failure.error)
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Exceptions from building or executing the request end here, while JSON errors inside
            // the error branch were already caught above.
            MyResult.Error(handleFailure(e, call, crashReporter, "addToCollection", false))
        }
        // Converts the result to the MyResult<Unit, DataError> that the signature declares.
        result.asEmptyDataResult()
    }
}
