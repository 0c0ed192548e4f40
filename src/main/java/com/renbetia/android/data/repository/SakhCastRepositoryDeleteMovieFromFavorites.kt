/*
 * Removes a movie from favorites by its alpha id and returns the server's result or null.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.RequestResult
import java.io.IOException

suspend fun SakhCastRepository.deleteMovieFromFavorites(movieAlphaId: String): RequestResult? {
    return try {
        val response = apiService.deleteMovieFromFavorites(movieAlphaId).execute().body()

        response
    } catch (e: IOException) {
        null
    } catch (e: Exception) {
        // Only exceptions other than IOException reach crashReporter, and both branches give the
        // caller the same null.
        crashReporter.logError("Error in deleteMovieFromFavorites")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
