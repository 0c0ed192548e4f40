/*
 * Fetches the items to continue watching and returns the parsed LastWatched body, or null on an
 * I/O failure, on an HTTP error status, or after reporting any other exception.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.LastWatched
import java.io.IOException

suspend fun SakhCastRepository.getContinueWatchMovieAndSeries(): LastWatched? {
    return try {
        val response = apiService.getContinueWatchMovieAndSeries().execute().body()

        response
    } catch (e: IOException) {
        null
    } catch (e: Exception) {
        crashReporter.logError("Error in getContinueWatchMovieAndSeries")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
