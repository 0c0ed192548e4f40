/*
 * Registers a device with the server by sending the token as the "code" field, and reduces every
 * outcome to a Boolean. Network failures return false silently, while HTTP error statuses and
 * unexpected exceptions are first sent to crashReporter.
 */
package com.renbetia.android.data.repository

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun SakhCastRepository.addDeviceWithToken(deviceToken: String): Boolean {
    return try {
        // execute() runs the request synchronously on the calling thread and throws on I/O failure
        // instead of returning a response.
        val response = apiService.addDeviceWithToken(mapOf("code" to deviceToken)).execute()
        val code = response.code()

        if (response.isSuccessful) {
            // A successful status with a missing body or a null result still yields false.
            response.body()?.result ?: false
        } else {
            crashReporter.logError("Error in deviceLogout - !response.isSuccessful")
            crashReporter.setCustomKey("error_code", code.toString())
            crashReporter.setCustomKey("error_body", response.errorBody()?.string() ?: "Unknown error")
            crashReporter.recordException(Exception("Unsuccessful device logout: $code"))
            false
        }
    } catch (e: SocketTimeoutException) {
        false
    } catch (e: UnknownHostException) {
        false
    } catch (e: IOException) {
        false
    } catch (e: Exception) {
        crashReporter.logError("Error in deviceLogout - e:Exception")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        false
    }
}
