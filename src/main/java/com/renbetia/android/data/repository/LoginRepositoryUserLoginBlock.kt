/*
 * Performs the credential login synchronously and maps the outcome to a Result: the login body
 * when the server accepts it, otherwise a DataError.Network taken from the status code or the
 * exception type.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.domain.DataError
import com.renbetia.android.domain.Result
import com.renbetia.android.model.LoginResponseV2
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal suspend fun LoginRepository.userLoginBlock(
    loginInput: String,
    passwordInput: String,
): Result<LoginResponseV2, DataError.Network> =
    try {
        val response = apiService.userLogin(loginInput, passwordInput).execute()

        val userLoginBody = response.body()
        // Success needs both a 2xx status and auth == true; a 200 whose body has auth false or
        // null still goes to mapErrorToDataError with code 200.
        if (response.raw().isSuccessful && userLoginBody?.auth == true) {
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
        crashReporter.logError("Unknown error in userLogin")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        Result.Error(DataError.Network.UNKNOWN)
    }
