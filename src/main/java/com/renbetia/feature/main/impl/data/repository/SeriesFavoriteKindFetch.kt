/*
 * Reads the favorite state of one series through the API service and returns only its kind string.
 * A live body becomes a success; any other response is classified and reported, and exceptions
 * other than cancellation are passed to handleFailure.
 */
package com.renbetia.feature.main.impl.data.repository

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.data.model.SeriesFavoriteDTO
import retrofit2.Call
import java.util.concurrent.CancellationException

/** Fetches the favorite kind of the series with id [seriesId]. */
internal class SeriesFavoriteKindFetch(
    private val impl: SakhCastRepositoryImpl,
    private val seriesId: Int,
) {
    /**
     * On success, a null kind becomes an empty string through orEmpty, so callers cannot tell a
     * missing kind from an empty one.
     */
    suspend operator fun invoke(): MyResult<String, DataError.Network> {
        val crashReporter = impl.crashReporter
        // This label differs from the service method name getSeriesFavorite; it is passed only to
        // the failure paths.
        val endpoint = "getSeriesFavoriteKind"
        var call: Call<SeriesFavoriteDTO>? = null
        return try {
            // seriesId goes into the request path as the series id.
            call = impl.sakhCastApiService.getSeriesFavorite(seriesId)
            // Retrofit's execute blocks the current thread for the request.
            val response = call.execute()
            val body = response.liveBodyOrNull<SeriesFavoriteDTO>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, endpoint, false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so it still stops the coroutine.
            if (e is CancellationException) throw e
            MyResult.Error(
                handleFailure(e, call, crashReporter, endpoint, false),
            )
        }.let { result ->
            when (result) {
                is MyResult.Error -> MyResult.Error(result.error)
                is MyResult.Success -> MyResult.Success(result.data.kind.orEmpty())
            }
        }
    }
}
