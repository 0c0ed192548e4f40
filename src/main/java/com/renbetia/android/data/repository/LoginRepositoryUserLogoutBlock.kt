/*
 * Sends the logout request synchronously and returns its body. The result is null if the server
 * sent no body, or if the call threw after being reported.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.RequestResult

internal suspend fun LoginRepository.userLogoutBlock(): RequestResult? {
    return try {
        apiService.userLogout().execute().body()
    } catch (e: Exception) {
        crashReporter.logError("Error in userLogout")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
