/*
 * Fetches episode positions for a series as a map from string keys to integers. The blocking call
 * runs on ioDispatcher. An empty or failed response, or any exception, is reported to the crash
 * reporter and returned as a network error, while cancellation is rethrown.
 */
package com.renbetia.feature.player.impl.data

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.util.concurrent.CancellationException

suspend fun PlayerRepositoryImpl.getSeriesEpisodePosition(mediaId: Int): MyResult<Map<String, Int>, DataError.Network> {
    
    // Nullable and declared before try so the catch block can still reach a call that threw during
    // execute.
    var call: Call<Map<String, Int>>? = null
    return try {
        call = playerApiService.getSeriesEpisodePosition(mediaId)
        // Blocking request, so it runs on the IO dispatcher.
        val response = withContext(ioDispatcher) { call.execute() }
        val body = response.liveBodyOrNull<Map<String, Int>>()
        if (body != null) {
            MyResult.Success(body)
        } else {
            val failure = response.classifyResponseFailure()
            failure.report(crashReporter, "getSeriesEpisodePosition", false)
            MyResult.Error(failure.error)
        }
        
    } catch (e: Exception) {
        // Rethrown so that cancellation is not reported as a network failure.
        if (e is CancellationException) throw e
        MyResult.Error(e.handleFailure(call, crashReporter, "getSeriesEpisodePosition", false))
        
    }
    
}
