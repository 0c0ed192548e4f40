/*
 * Fetches a fixed movie list with no caller-chosen parameters and returns null on failure. Every
 * call issues the identical request.
 */
package com.renbetia.android.data.repository

import coil.ImageLoader

import com.renbetia.android.data.api_service.SakhCastApiService
import com.renbetia.android.data.firebase_messaging.FirebaseCrashReporter
import com.renbetia.android.model.MovieList

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun getMoviesListByCategoryName(builder: ImageLoader.Builder): MovieList? {
    // The arguments "all", 0 and 40 are hard-coded, so the result never changes with caller input.
    // The builder is the only parameter.
    return try {
        (builder.applicationContext as SakhCastApiService).getMoviesByCategoryName(
            "all", 0, 40
        ).execute().body()
    } catch (e: SocketTimeoutException) {
        null
    } catch (e: UnknownHostException) {
        null
    } catch (e: IOException) {
        // IO failures return null unreported.
        null
    } catch (e: Exception) {
        // Anything else is logged, tagged with its message or "Unknown error", and recorded before
        // null is returned.
        val crashReporter = builder.defaults as FirebaseCrashReporter

        crashReporter.logError("Error in getMoviesListByCategoryName")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
