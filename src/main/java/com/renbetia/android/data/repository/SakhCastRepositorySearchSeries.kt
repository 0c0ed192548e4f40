/*
 * Runs a text search for series page by page and returns the SeriesList or null; only non-IO
 * exceptions reach crashReporter.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.SeriesList
import java.io.IOException
import retrofit2.Call

suspend fun SakhCastRepository.searchSeries(page: Int, textInput: String): SeriesList? {
    return try {
        // Uses the "search" tab with a fixed page size of 40, the same as the movie search.
        val response: Call<SeriesList> = apiService.searchSeries(
            tab = "search",
            page = page,
            page_size = 40,
            query = textInput
        )
        response.execute().body()
    } catch (e: IOException) {
        null
    } catch (e: Exception) {
        crashReporter.logError("Error in searchSeries")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
