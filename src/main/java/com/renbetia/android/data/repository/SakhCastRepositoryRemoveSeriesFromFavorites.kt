/*
 * Removes a series from favorites and returns the server's Boolean body. It returns null on a
 * network failure, on a non-2xx reply, or on any other exception, which is also reported.
 */
package com.renbetia.android.data.repository

import java.io.IOException

suspend fun SakhCastRepository.removeSeriesFromFavorites(seriesId: Int): Boolean? {
    return try {
        val response = apiService.removeSeriesFromFavorites(seriesId)
        response.execute().body()
    } catch (e: IOException) {
        null
    } catch (e: Exception) {
        crashReporter.logError("Error in removeSeriesFromFavorites")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
