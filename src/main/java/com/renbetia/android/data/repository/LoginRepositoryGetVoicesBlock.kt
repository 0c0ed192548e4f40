/*
 * Fetches the voice list synchronously and returns the parsed body or null, reporting failures to
 * the crash reporter instead of passing them to the caller.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.Voices

internal suspend fun LoginRepository.getVoicesBlock(): Voices? {
    return try {
        val response = apiService.getVoices().execute()

        val code = response.raw().code
        val isSuccess = response.raw().isSuccessful
        // The code and error body of an unsuccessful response are reported, but the method does
        // not return early; Retrofit gives no body for such responses, so the caller still gets
        // null.
        if (!isSuccess) {
            val errorBody = response.errorBody()?.string() ?: "Unknown error"
            crashReporter.logError("Error in getVoices: Unsuccessful response")
            crashReporter.setCustomKey("error_code", code.toString())
            crashReporter.setCustomKey("error_body", errorBody)
            crashReporter.recordException(Exception("Unsuccessful voices request: $code"))
        }

        response.body()
    } catch (e: Exception) {
        crashReporter.logError("Error in getVoices")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
