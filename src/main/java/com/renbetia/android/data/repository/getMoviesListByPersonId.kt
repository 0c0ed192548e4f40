/*
 * Fetches a page of movies tied to a person id and returns the MovieList or null. Its error
 * handling matches the other fetchers: IO failures are silent, anything else is reported.
 */
package com.renbetia.android.data.repository

import coil.ImageLoader

import com.renbetia.android.data.api_service.SakhCastApiService
import com.renbetia.android.data.firebase_messaging.FirebaseCrashReporter
import com.renbetia.android.model.MovieList

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun getMoviesListByPersonId(page: Int,
  builder: ImageLoader.Builder, personId: String): MovieList? {
    // The argument order differs from the sibling fetchers: page, then the fixed 40, then personId
    // last.
    return try {
        (builder.applicationContext as SakhCastApiService).getMoviesListByPersonId(
            page, 40, personId
        ).execute().body()
    } catch (e: SocketTimeoutException) {
        null
    } catch (e: UnknownHostException) {
        null
    } catch (e: IOException) {
        // Timeouts and unknown hosts are subclasses of IOException, so every network-level failure
        // ends here or above with null.
        null
    } catch (e: Exception) {
        // Unexpected exceptions are recorded with this function's name and the message, or
        // "Unknown error" when it is null.
        val crashReporter = builder.defaults as FirebaseCrashReporter

        crashReporter.logError("Error in getMoviesListByPersonId")
        crashReporter.setCustomKey(key = "error_message",
            value = e.message ?: "Unknown error"
        )
        crashReporter.recordException(e)
        null
    }
}
