/*
 * Posts a bug report about a movie or an episode and turns the outcome into a MyResult. Each
 * public function builds its request DTO inside a lambda that sendTicket runs on ioDispatcher,
 * where the Retrofit call executes synchronously. A response with a live body gives Success. A
 * response without one is classified, reported under the given source name and returned as an
 * Error. Any thrown exception except cancellation goes through handleFailure.
 */
package com.renbetia.feature.player.impl.data

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.player.impl.data.model.MovieTicketRequestDTO
import com.renbetia.feature.player.impl.data.model.SeriesTicketRequestDTO
import com.renbetia.feature.player.impl.domain.model.MovieTicketRequest
import com.renbetia.feature.player.impl.domain.model.SeriesTicketRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import retrofit2.Call

/** Sends a bug report about a movie, under this app's id. */
suspend fun PlayerRepositoryImpl.sendMovieTicket(request: MovieTicketRequest): MyResult<String, DataError.Network> =
    sendTicket("postMovieBugReport") {
        playerApiService.postMovieBugReport(xAppId, MovieTicketRequestDTO(request.ticket, request.movieId, request.log))
    }

/** Sends a bug report about an episode (its media id), under this app's id. */
suspend fun PlayerRepositoryImpl.sendSeriesTicket(request: SeriesTicketRequest): MyResult<String, DataError.Network> =
    sendTicket("postSeriesBugReport") {
        playerApiService.postSeriesBugReport(xAppId, SeriesTicketRequestDTO(request.ticket, request.mediaId, request.log))
    }

private suspend fun PlayerRepositoryImpl.sendTicket(source: String, request: () -> Call<String>): MyResult<String, DataError.Network> =
    withContext(ioDispatcher) {
        // Declared outside try so the catch can hand the call to handleFailure; it is still null
        // when request() itself throws.
        var call: Call<String>? = null
        try {
            call = request()
            val response = call.execute()
            val body = response.liveBodyOrNull<String>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, source, false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of ending as an Error
            // result.
            if (e is CancellationException) throw e
            MyResult.Error(e.handleFailure(call, crashReporter, source, false))
        }
    }
