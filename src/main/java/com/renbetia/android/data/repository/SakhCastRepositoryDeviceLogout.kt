/*
 * Logs out a device by posting its id as the "id" field and reduces the outcome to a Boolean,
 * which is true only when the server reports a true result.
 */
package com.renbetia.android.data.repository

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun SakhCastRepository.deviceLogout(deviceId: String): Boolean {
    return try {
        val response = apiService.deviceLogout(mapOf("id" to deviceId)).execute()
        val code = response.code()

        if (response.isSuccessful) {
            response.body()?.result ?: false
        } else {
            crashReporter.logError("Error in deviceLogout - !response.isSuccessful")
            crashReporter.setCustomKey("error_code", code.toString())
            // The error body is read as a string and recorded next to the status code, so a 401
            // reply is stored as error_code "401" plus its body text.
            crashReporter.setCustomKey("error_body", response.errorBody()?.string() ?: "Unknown error")
            crashReporter.recordException(Exception("Unsuccessful device logout: $code"))
            false
        }
    } catch (e: SocketTimeoutException) {
        // Timeouts and unknown hosts both extend IOException and are caught ahead of it, but they
        // are handled the same way: false, with no report.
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
