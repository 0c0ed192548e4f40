/*
 * Loads the list of device sessions and wraps the outcome in a typed Result, so callers can tell
 * kinds of network failure apart.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.domain.DataError
import com.renbetia.android.domain.Result
import com.renbetia.android.model.SessionList
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun SakhCastRepository.getDevices(): Result<SessionList, DataError.Network> {
    return try {
        val response = apiService.getDevices().execute()

        if (response.raw().isSuccessful) {
            response.body()?.let { sessionList ->
                Result.Success(sessionList)
            } ?: Result.Success(SessionList(0, emptyList()))
        } else {
            // Any non-2xx status, for example 404, is passed as its raw HTTP code to
            // mapErrorToDataError.
            Result.Error(mapErrorToDataError(response.raw().code))
        }
    } catch (e: SocketTimeoutException) {
        // These catches must stay ahead of the IOException catch, since both exception types
        // extend it and would otherwise map to NO_INTERNET.
        Result.Error(DataError.Network.TIMEOUT)
    } catch (e: UnknownHostException) {
        Result.Error(DataError.Network.HOST_UNRESOLVABLE)
    } catch (e: IOException) {
        Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: Exception) {
        crashReporter.logError("Error in getDevices - e:Exception")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        Result.Error(DataError.Network.UNKNOWN)
    }
}
