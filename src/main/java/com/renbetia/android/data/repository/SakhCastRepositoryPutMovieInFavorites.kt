/*
 * Adds a movie to favorites under the given kind and returns the server's RequestResult, or null
 * on failure.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.RequestResult
import java.io.IOException

suspend fun SakhCastRepository.putMovieInFavorites(
    movieAlphaId: String,
    kind: String
): RequestResult? {
    return try {
        val response = apiService.putMovieInFavorites(movieAlphaId, kind)
        response.execute().body()
    } catch (e: IOException) {
        null
    } catch (e: Exception) {
        crashReporter.logError("Error in putMovieInFavorites")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
