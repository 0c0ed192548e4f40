/*
 * Runs one search request across series, movies, persons and collections and maps the reply into
 * the domain Search model. The call follows the same path as the other repository requests:
 * execute, then classify-and-report or handleFailure tagged "search", with cancellation rethrown.
 * Only a successful SearchDTO is mapped; an error is passed through with its DataError.Network.
 */
package com.renbetia.feature.main.impl.data.repository

import com.renbetia.feature.main.impl.data.mappers.toDomain as toSeriesCardDomain
import com.renbetia.feature.main.impl.data.mappers.toDomain as toMovieCardDomain
import com.renbetia.core.data.PendingNetworkFailure
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.data.mappers.toDomain as toContentCardDomain
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.data.model.SearchDTO
import com.renbetia.feature.main.impl.domain.model.Search
import com.renbetia.feature.main.impl.domain.model.SearchCollection
import com.renbetia.feature.main.impl.domain.model.SearchPerson
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.CancellationException

internal suspend fun SakhCastRepositoryImpl.search(
    query: String,
    includeSerials: Boolean,
    includeMovies: Boolean,
    includePersons: Boolean,
    includeCollections: Boolean
): MyResult<Search, DataError.Network> {
    val reporter = crashReporter
    var activeCall: Call<SearchDTO>? = null
    val outcome: MyResult<SearchDTO, DataError.Network> = try {
        // The four include flags are forwarded exactly as given, alongside the query and a fixed
        // 40.
        activeCall = sakhCastApiService.search(
            query,
            40,
            includeSerials,
            includeMovies,
            includePersons,
            includeCollections
        )
        val response: Response<SearchDTO> = activeCall.execute()
        val payload = response.liveBodyOrNull<SearchDTO>()
        if (payload != null) {
            MyResult.Success(payload)
        } else {
            val failure: PendingNetworkFailure = response.classifyResponseFailure()
            failure.report(reporter, "search", false)
            MyResult.Error(failure.error)
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        MyResult.Error(e.handleFailure(activeCall, reporter, "search", false))
    }
    // A new Error is built because the outcome's success type is SearchDTO while the function
    // returns Search; the error value itself is reused.
    if (outcome is MyResult.Error) return MyResult.Error(outcome.error)
    val success = outcome as MyResult.Success<SearchDTO>
    return MyResult.Success(with(success.data) {
        Search(
            seriesList.mapTo(ArrayList()) { it.toSeriesCardDomain() },
            movieList.mapTo(ArrayList()) { it.toMovieCardDomain() },
            personList.mapTo(ArrayList()) { it -> SearchPerson(it.id, it.kpId, it.ruName, it.enName, it.photo) },
            collectionList.mapTo(ArrayList()) { collection ->
                SearchCollection(collection.id,
                    collection.title,
                    collection.movies,
                    collection.serials,
                    collection.itemsTotal,
                    collection.items.map { item -> item.toContentCardDomain() })
            }
        )
    })
}
