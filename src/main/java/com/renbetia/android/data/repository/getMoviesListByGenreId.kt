/*
 * Fetches a page of movies for a genre id and returns the list or null. Only non-IO exceptions are
 * logged and recorded, and network failures return null quietly.
 */
package com.renbetia.android.data.repository

import coil.ImageLoader

import com.renbetia.android.data.api_service.SakhCastApiService
import com.renbetia.android.data.firebase_messaging.FirebaseCrashReporter
import com.renbetia.android.model.MovieList

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun getMoviesListByGenreId(page: Int,
  builder: ImageLoader.Builder, genresId: String): MovieList? {
    // genresId goes first and page second, with 40 fixed as the third argument. The call blocks
    // until execute() returns.
    return try {
        (builder.applicationContext as SakhCastApiService).getMoviesListByGenreId(
            genresId, page, 40
        ).execute().body()
    } catch (e: SocketTimeoutException) {
        null
    } catch (e: UnknownHostException) {
        null
    } catch (e: IOException) {
        // A null result here cannot be told apart from an empty response body.
        null
    } catch (e: Exception) {
        // The reporter cast from builder.defaults happens only on this path. That order is
        // logError, then setCustomKey, then recordException.
        val crashReporter = builder.defaults as FirebaseCrashReporter

        crashReporter.logError("Error in getMoviesListByGenreId")
        crashReporter.setCustomKey(key = "error_message",
            value = e.message ?: "Unknown error"
        )
        crashReporter.recordException(e)
        null
    }
}
