/*
 * Sends a request to remove one series from favorites and returns the server's Boolean body as is,
 * with no mapping step. Any response without a live body is classified and reported, and
 * exceptions other than cancellation go to handleFailure.
 */
package com.renbetia.feature.main.impl.data.repository

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import retrofit2.Call
import java.util.concurrent.CancellationException

/** Removes the series with id [seriesId] from favorites. */
internal class SeriesFavoriteRemoval(
    private val impl: SakhCastRepositoryImpl,
    private val seriesId: Int,
) {
    /**
     * A success can hold false; that is the value the server sent, separate from the error case.
     */
    suspend operator fun invoke(): MyResult<Boolean, DataError.Network> {
        val crashReporter = impl.crashReporter
        val endpoint = "removeSeriesFromFavorites"
        // Outside the try so handleFailure receives it; null if creating the call throws.
        var call: Call<Boolean>? = null
        return try {
            call = impl.sakhCastApiService.removeSeriesFromFavorites(seriesId)
            val response = call.execute()
            val body = response.liveBodyOrNull<Boolean>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, endpoint, false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Rethrowing lets coroutine cancellation propagate.
            if (e is CancellationException) throw e
            MyResult.Error(
                handleFailure(e, call, crashReporter, endpoint, false),
            )
        }
    }
}
