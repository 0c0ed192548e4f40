/*
 * Runs the login-status request synchronously and turns the outcome into a Result: the parsed body
 * on an HTTP success, or a DataError.Network picked from the status code or the exception type.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.domain.DataError
import com.renbetia.android.domain.Result
import com.renbetia.android.model.CheckLoginResult
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal suspend fun LoginRepository.checkLoginStatusBlock() : Result<CheckLoginResult, DataError.Network>  = try {
    val response = apiService.checkLoginStatus().execute()
    if (response.raw().isSuccessful) {
        // A successful response with a null body throws NullPointerException here, which ends in
        // the last catch as UNKNOWN.
        Result.Success(response.body()!!)
    } else {
        val errorCode = response.raw().code
        val error = mapErrorToDataError(errorCode)
        Result.Error(error)
    }
} catch (e: SocketTimeoutException) {
    Result.Error(DataError.Network.TIMEOUT)
} catch (e: UnknownHostException) {
    Result.Error(DataError.Network.HOST_UNRESOLVABLE)
} catch (e: IOException) {
    Result.Error(DataError.Network.NO_INTERNET)
} catch (e: Exception) {
    crashReporter.logError("Unknown error in checkLoginStatus")
    crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
    crashReporter.recordException(e)
    Result.Error(DataError.Network.UNKNOWN)
}
