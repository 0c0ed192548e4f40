/*
 * Marks a notification as read and returns the updated Notification, or null. Unlike the sibling
 * calls, it checks the HTTP status. An unsuccessful reply records the status code and the error
 * body as custom keys, then reports a synthetic exception.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.Notification
import java.io.IOException

suspend fun SakhCastRepository.readNotification(notificationId: Int): Notification? {
    return try {
        val response = apiService.readNotification(notificationId)
        val apiResponse = response.execute()
        val code = apiResponse.raw().code
        // Reading errorBody can itself throw IOException, and this inner try turns that into a
        // plain null.
        try {
            if (apiResponse.raw().isSuccessful) {
                apiResponse.body()
            } else {
                crashReporter.logError("Error in deviceLogout - !response.isSuccessful")
                crashReporter.setCustomKey("error_code", code.toString())
                val errorMessage = apiResponse.errorBody()?.let { errorBody ->
                    errorBody.string()
                } ?: "Unknown error"
                crashReporter.setCustomKey("error_body", errorMessage)
                crashReporter.recordException(Exception("Unsuccessful device logout: $code"))
                null
            }
        } catch (e: IOException) {
            null
        }
    } catch (e: IOException) {
        null
    } catch (e: Exception) {
        crashReporter.logError("Error in deviceLogout - e:Exception")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
