/*
 * Loads one page of favorite movies for a given kind and returns null on any failure. Callers
 * cannot tell an empty or missing body from a network error.
 */
package com.renbetia.android.data.repository

import coil.ImageLoader

import com.renbetia.android.data.api_service.SakhCastApiService
import com.renbetia.android.data.firebase_messaging.FirebaseCrashReporter
import com.renbetia.android.model.MovieList

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun getMovieFavorites(page: Int,
  builder: ImageLoader.Builder, kind: String): MovieList? {
    // The first and third arguments are fixed literals, "favorites" and 40. Callers choose only
    // page and kind, passed in the order the service method takes them.
    return try {
        (builder.applicationContext as SakhCastApiService).getMovieFavorites("favorites",
            page, 40, kind
        ).execute().body()
    } catch (e: SocketTimeoutException) {
        null
    } catch (e: UnknownHostException) {
        null
    } catch (e: IOException) {
        null
    } catch (e: Exception) {
        // Non-IO exceptions are reported with this function's name. A null exception message is
        // replaced by "Unknown error" before it is stored under error_message.
        val crashReporter = builder.defaults as FirebaseCrashReporter

        crashReporter.logError("Error in getMovieFavorites")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
