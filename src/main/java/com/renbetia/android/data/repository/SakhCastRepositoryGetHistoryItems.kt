/*
 * Fetches one page of watch history and returns the parsed History, or null on failure.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.History
import java.io.IOException

suspend fun SakhCastRepository.getHistoryItems(page: Int): History? {
    return try {
        // A non-2xx status gives a null body, so it returns null just like an I/O failure, without
        // a report.
        val response = apiService.getHistoryItems(page, 40).execute().body()

        response
    } catch (e: IOException) {
        null
    } catch (e: Exception) {
        crashReporter.logError("Error in getHistoryItems")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
