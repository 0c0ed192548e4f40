/*
 * Changes the favorites kind of a movie, identified by its alpha id, and returns the server's
 * result or null on failure.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.RequestResult
import java.io.IOException

suspend fun SakhCastRepository.changeMovieFavoritesType(movieAlphaId: String, kind: String): RequestResult? {
    return try {
        val response = apiService.changeMovieFavoritesType(movieAlphaId, kind).execute().body()

        response
    } catch (e: IOException) {
        // I/O failures return null without any crash report.
        null
    } catch (e: Exception) {
        crashReporter.logError("Error in putMovieInFavorites")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
