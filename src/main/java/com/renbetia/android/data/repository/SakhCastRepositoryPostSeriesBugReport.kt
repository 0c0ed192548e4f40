/*
 * Submits a series bug report through a blocking apiService call and returns the response body
 * string, or null when the request fails.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.SeriesTicketRequest
import java.io.IOException

suspend fun SakhCastRepository.postSeriesBugReport(seriesTicketRequest: SeriesTicketRequest): String? {
    return try {
        val response = apiService.postSeriesBugReport(seriesTicketRequest)
        // Retrofit gives a null body for a non-2xx reply rather than throwing.
        response.execute().body()
    } catch (e: IOException) {
        null
    } catch (e: Exception) {
        crashReporter.logError("Error in postSeriesBugReport")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
