/*
 * Sends the device's FCM token to the server synchronously and returns the parsed response, or
 * null on failure. An unsuccessful status and a thrown exception are both reported to the crash
 * reporter with differing custom keys.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.FcmTokenRequest
import com.renbetia.android.model.FcmTokenSendResponse

internal suspend fun LoginRepository.sendFcmTokenBlock(
    fcmToken: String
): FcmTokenSendResponse? {
    return try {
        val fcmTokenRequestBody = FcmTokenRequest(fcmToken)
        val response = apiService.sendFcmToken(fcmTokenRequestBody).execute()

        val code = response.raw().code
        val isSuccess = response.raw().isSuccessful
        // The code falls through after reporting an unsuccessful response; Retrofit leaves body()
        // null for non-2xx responses, so the method returns null without any separate branch.
        if (!isSuccess) {
            val errorBody = response.errorBody()?.string() ?: "Unknown error"
            crashReporter.logError("Error in sendFcmToken: Unsuccessful response")
            crashReporter.setCustomKey("error_code", code.toString())
            crashReporter.setCustomKey("error_body", errorBody)
            crashReporter.recordException(Exception("Unsuccessful FCM token send: $code"))
        }

        response.body()
    } catch (e: Exception) {
        crashReporter.logError("Error in sendFcmToken")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
