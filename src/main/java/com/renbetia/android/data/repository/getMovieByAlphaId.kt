/*
 * Fetches one Movie by alpha id and turns every failure into null. The service is obtained by
 * casting the builder's applicationContext, and the crash reporter by casting its defaults.
 */
package com.renbetia.android.data.repository

import coil.ImageLoader

import com.renbetia.android.data.api_service.SakhCastApiService
import com.renbetia.android.data.firebase_messaging.FirebaseCrashReporter
import com.renbetia.android.model.Movie

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun getMovieByAlphaId(builder: ImageLoader.Builder, movieAlphaId: String): Movie? {
    // execute() runs the request synchronously on the caller's thread. A null response body is
    // returned unchanged, so null also means "no movie".
    return try {
        (builder.applicationContext as SakhCastApiService).getMovieByAlphaId(movieAlphaId).execute().body()
    } catch (e: SocketTimeoutException) {
        null
    } catch (e: UnknownHostException) {
        null
    } catch (e: IOException) {
        // SocketTimeoutException and UnknownHostException are IOException subclasses, so all three
        // branches return null without reporting anything.
        null
    } catch (e: Exception) {
        // Only non-IO exceptions reach the crash reporter.
        val crashReporter = builder.defaults as FirebaseCrashReporter

        crashReporter.logError("Error in getMovieByAlphaId")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
