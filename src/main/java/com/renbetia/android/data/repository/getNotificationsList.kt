/*
 * Fetches the notification list with a fixed request and returns it or null. No parameter besides
 * the builder affects the result, and failures never propagate.
 */
package com.renbetia.android.data.repository

import coil.ImageLoader

import com.renbetia.android.data.api_service.SakhCastApiService
import com.renbetia.android.data.firebase_messaging.FirebaseCrashReporter
import com.renbetia.android.model.NotificationList

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun getNotificationsList(builder: ImageLoader.Builder): NotificationList? {
    // All three arguments, 40, 0 and 0, are constants, so every call requests the same slice.
    return try {
        (builder.applicationContext as SakhCastApiService).getNotificationsList(
            40, 0, 0
        ).execute().body()
    } catch (e: SocketTimeoutException) {
        null
    } catch (e: UnknownHostException) {
        null
    } catch (e: IOException) {
        // IO errors, including timeouts and unknown hosts, return null without a report.
        null
    } catch (e: Exception) {
        // Other exceptions are logged with this function's name and recorded, then null is
        // returned like the IO paths.
        val crashReporter = builder.defaults as FirebaseCrashReporter

        crashReporter.logError("Error in getNotificationsList")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
