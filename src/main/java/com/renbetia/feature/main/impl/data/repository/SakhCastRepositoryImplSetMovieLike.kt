/*
 * Sets or clears the user's like on a movie or a series and reports only whether the request
 * succeeded. A LikeVote.None vote picks the delete endpoint; any other vote sends its score in a
 * LikeRequestDTO. The reply is taken as a raw ResponseBody and checked with liveBodyOrNull.
 * Failures are classified and reported or passed through handleFailure under the function's name,
 * while cancellation is rethrown.
 */
package com.renbetia.feature.main.impl.data.repository

import com.renbetia.core.data.PendingNetworkFailure
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.asEmptyDataResult
import com.renbetia.feature.main.impl.data.model.LikeRequestDTO
import com.renbetia.feature.main.impl.domain.model.LikeVote
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.CancellationException

internal suspend fun SakhCastRepositoryImpl.setMovieLike(vote: LikeVote, movieAlphaId: String): MyResult<Unit, DataError.Network> {
    val reporter = crashReporter
    // Typed as a raw ResponseBody because these replies are not parsed into a DTO here.
    var activeCall: Call<ResponseBody>? = null
    val outcome: MyResult<ResponseBody, DataError.Network> = try {
        // Example: LikeVote.None calls deleteMovieLike(movieAlphaId) with no body; any other vote
        // sends LikeRequestDTO(vote.score) to setMovieLike.
        activeCall = if (vote == LikeVote.None) {
            sakhCastApiService.deleteMovieLike(movieAlphaId)
        } else {
            sakhCastApiService.setMovieLike(movieAlphaId, LikeRequestDTO(vote.score))
        }
        val response: Response<ResponseBody> = activeCall.execute()
        val payload = response.liveBodyOrNull<ResponseBody>()
        if (payload != null) {
            MyResult.Success(payload)
        } else {
            val failure: PendingNetworkFailure = response.classifyResponseFailure()
            failure.report(reporter, "setMovieLike", false)
            MyResult.Error(failure.error)
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        MyResult.Error(e.handleFailure(activeCall, reporter, "setMovieLike", false))
    }
    // The body's content is never read; asEmptyDataResult keeps only the outcome as a Unit result.
    return outcome.asEmptyDataResult()
}

internal suspend fun SakhCastRepositoryImpl.setSeriesLike(vote: LikeVote, movieAlphaId: String): MyResult<Unit, DataError.Network> {
    val reporter = crashReporter
    var activeCall: Call<ResponseBody>? = null
    val outcome: MyResult<ResponseBody, DataError.Network> = try {
        activeCall = if (vote == LikeVote.None) {
            // The parameter keeps the name movieAlphaId, but here it is passed to the series like
            // endpoints.
            sakhCastApiService.deleteSeriesLike(movieAlphaId)
        } else {
            sakhCastApiService.setSeriesLike(movieAlphaId, LikeRequestDTO(vote.score))
        }
        val response: Response<ResponseBody> = activeCall.execute()
        val payload = response.liveBodyOrNull<ResponseBody>()
        if (payload != null) {
            MyResult.Success(payload)
        } else {
            val failure: PendingNetworkFailure = response.classifyResponseFailure()
            failure.report(reporter, "setSeriesLike", false)
            MyResult.Error(failure.error)
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        MyResult.Error(e.handleFailure(activeCall, reporter, "setSeriesLike", false))
    }
    return outcome.asEmptyDataResult()
}
