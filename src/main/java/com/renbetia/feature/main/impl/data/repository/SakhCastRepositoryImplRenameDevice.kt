/*
 * Sends three write requests through the API service (renaming a device, changing a movie's
 * favourites type and putting a movie in favourites) and reduces each reply to a Unit result. Each
 * function builds a Retrofit call and keeps it in a local so the catch block can still reach it.
 * It runs the call synchronously with execute and turns a non-null body from liveBodyOrNull into
 * Success. Otherwise the response is classified and reported, or a thrown exception goes through
 * handleFailure; both are tagged with the function's own name. The returned RequestResultDTO is
 * then dropped by asEmptyDataResult, so callers see only success or the DataError.Network.
 */
package com.renbetia.feature.main.impl.data.repository

import com.renbetia.core.data.PendingNetworkFailure
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.asEmptyDataResult
import com.renbetia.feature.main.impl.data.model.RequestResultDTO
import retrofit2.Call
import retrofit2.Response
import java.util.Collections
import java.util.concurrent.CancellationException

internal suspend fun SakhCastRepositoryImpl.renameDevice(deviceId: String, title: String): MyResult<Unit, DataError.Network> {
    val reporter = crashReporter
    // Declared outside the try so the catch can hand the call to handleFailure; it is still null
    // if the exception comes before the service returns a call.
    var activeCall: Call<RequestResultDTO>? = null
    val outcome: MyResult<RequestResultDTO, DataError.Network> = try {
        // The request body is a one-entry immutable map from "title" to the new name.
        val body = Collections.singletonMap("title", title)
        activeCall = sakhCastApiService.renameDevice(deviceId, body)
        // execute blocks the current thread until a response or an I/O exception arrives.
        val response: Response<RequestResultDTO> = activeCall.execute()
        val payload = response.liveBodyOrNull<RequestResultDTO>()
        if (payload != null) {
            MyResult.Success(payload)
        } else {
            val failure: PendingNetworkFailure = response.classifyResponseFailure()
            failure.report(reporter, "renameDevice", false)
            MyResult.Error(failure.error)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine actually stops instead of being turned into a
        // network error and reported.
        if (e is CancellationException) throw e
        MyResult.Error(e.handleFailure(activeCall, reporter, "renameDevice", false))
    }
    return outcome.asEmptyDataResult()
}

internal suspend fun SakhCastRepositoryImpl.changeMovieFavoritesType(movieAlphaId: String, favoritesType: String): MyResult<Unit, DataError.Network> {
    val reporter = crashReporter
    var activeCall: Call<RequestResultDTO>? = null
    val outcome: MyResult<RequestResultDTO, DataError.Network> = try {
        activeCall = sakhCastApiService.changeMovieFavoritesType(movieAlphaId, favoritesType)
        val response: Response<RequestResultDTO> = activeCall.execute()
        val payload = response.liveBodyOrNull<RequestResultDTO>()
        if (payload != null) {
            MyResult.Success(payload)
        } else {
            val failure: PendingNetworkFailure = response.classifyResponseFailure()
            failure.report(reporter, "changeMovieFavoritesType", false)
            MyResult.Error(failure.error)
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        MyResult.Error(e.handleFailure(activeCall, reporter, "changeMovieFavoritesType", false))
    }
    return outcome.asEmptyDataResult()
}

internal suspend fun SakhCastRepositoryImpl.putMovieInFavorites(movieAlphaId: String, favoritesType: String): MyResult<Unit, DataError.Network> {
    val reporter = crashReporter
    var activeCall: Call<RequestResultDTO>? = null
    val outcome: MyResult<RequestResultDTO, DataError.Network> = try {
        activeCall = sakhCastApiService.putMovieInFavorites(movieAlphaId, favoritesType)
        val response: Response<RequestResultDTO> = activeCall.execute()
        val payload = response.liveBodyOrNull<RequestResultDTO>()
        if (payload != null) {
            MyResult.Success(payload)
        } else {
            val failure: PendingNetworkFailure = response.classifyResponseFailure()
            failure.report(reporter, "putMovieInFavorites", false)
            MyResult.Error(failure.error)
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        MyResult.Error(e.handleFailure(activeCall, reporter, "putMovieInFavorites", false))
    }
    return outcome.asEmptyDataResult()
}
