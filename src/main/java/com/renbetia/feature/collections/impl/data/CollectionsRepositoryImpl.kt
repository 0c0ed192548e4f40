package com.renbetia.feature.collections.impl.data

import androidx.compose.material.icons.outlined.toDomain
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.collections.impl.data.api.CollectionsApiService
import com.renbetia.feature.collections.impl.data.model.CollectionDTO
import com.renbetia.feature.collections.impl.data.model.CollectionsListDTO
import com.renbetia.feature.collections.impl.domain.model.Collection
import com.renbetia.feature.collections.impl.domain.model.CollectionsList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.util.concurrent.CancellationException

/**
 * Collection calls that block on Retrofit's execute(). Every failure is returned as
 * MyResult.Error; only coroutine cancellation is thrown.
 */
class CollectionsRepositoryImpl(
    val apiService: CollectionsApiService,
    val crashReporter: FirebaseCrashReporter,
) {

    suspend fun getCollections(
        page: Int,
        collectionsAmount: Int,
        itemsAmount: Int,
        userId: String,
    ): MyResult<CollectionsList> {
        // execute() blocks the thread, so the request runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // Declared outside the try so handleFailure still gets the call; it stays null if
            // building the call threw.
            var call: Call<CollectionsListDTO>? = null
            val result = try {
                // toByte() keeps only the low 8 bits, so amounts must stay within -128..127. For
                // example, 200 becomes -56.
                call = apiService.getCollections(
                    page = page,
                    collectionsAmount = collectionsAmount.toByte(),
                    itemsAmount = itemsAmount.toByte(),
                    userId = userId,
                )
                val response = call.execute()
                val body = response.liveBodyOrNull()
                if (body != null) {
                    MyResult.Success(body)
                } else {
                    val failure = response.classifyResponseFailure()
                    failure.report(crashReporter, "getCollections", false)
                    MyResult.Error(failure.error)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still stops instead of returning it as
                // an Error.
                if (e is CancellationException) throw e
                MyResult.Error(handleFailure(e, call, crashReporter, "getCollections", false))
            }
            when (result) {
                is MyResult.Success -> {
                    MyResult.Success(
                        CollectionsList(
                            collections = result.data.collections.map { dto -> dto.toDomain() },
                            currentPage = result.data.page,
                            totalPages = result.data.pagesTotal,
                        ),
                    )
                }

                is MyResult.Error -> MyResult.Error(result.error)
            }
        }
    }

    suspend fun getCollection(collectionId: Int, page: Int): MyResult<Collection> {
        return withContext(Dispatchers.IO) {
            var call: Call<CollectionDTO>? = null
            val result = try {
                // Every page of a single collection is requested with the same fixed value, 40.
                call = apiService.getCollection(collectionId, page, 40)
                val response = call.execute()
                val body = response.liveBodyOrNull()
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
}
