/*
 * Asks the service for a movie's position by alpha id and yields an Int. Any failure, and any
 * empty body, collapses into null.
 */
package com.renbetia.android.data.repository

import coil.ImageLoader

import com.renbetia.android.data.api_service.SakhCastApiService
import com.renbetia.android.data.firebase_messaging.FirebaseCrashReporter

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun getMoviePosition(builder: ImageLoader.Builder,
  alphaId: String): Int? {
    // The boxed Int? result means a null here carries no position. Callers must not treat null as
    // zero.
    return try {
        (builder.applicationContext as SakhCastApiService).getMoviePosition(alphaId).execute().body()
    } catch (e: SocketTimeoutException) {
        null
    } catch (e: UnknownHostException) {
        null
    } catch (e: IOException) {
        // Network-level failures are dropped silently. Only unexpected exceptions are reported
        // below.
        null
    } catch (e: Exception) {
        // The reporter is taken from the builder's defaults by cast, inside the catch block, so it
        // is looked up only when a report is needed.
        val crashReporter = builder.defaults as FirebaseCrashReporter

        crashReporter.logError("Error in getMoviePosition")
        crashReporter.setCustomKey("error_message",
            e.message ?: "Unknown error"
        )
        crashReporter.recordException(e)
        null
    }
}
