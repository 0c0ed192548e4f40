/*
 * Sends a favorites request for one series and returns the parsed reply, or null when the call
 * fails.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.FavoritesRequest
import com.renbetia.android.model.FavoritesResponse
import java.io.IOException

suspend fun SakhCastRepository.addSeriesInFavorites(
    seriesId: Int,
    favoritesRequest: FavoritesRequest
): FavoritesResponse? {
    return try {
        val response = apiService.addSeriesInFavorites(
            seriesId,
            favoritesRequest
        ).execute().body()

        response
    } catch (e: IOException) {
        null
    }  catch (e: Exception) {
        crashReporter.logError("Error in addSeriesInFavorites")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
