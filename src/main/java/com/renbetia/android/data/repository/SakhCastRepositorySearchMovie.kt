/*
 * Runs a text search for movies one page at a time and returns the MovieList, or null on failure.
 */
package com.renbetia.android.data.repository

import com.renbetia.android.model.MovieList
import java.io.IOException
import retrofit2.Call

suspend fun SakhCastRepository.searchMovie(page: Int, textInput: String): MovieList? {
    return try {
        // Requests 40 results per page from the "search" tab, and callers advance through results
        // with page.
        val response: Call<MovieList> = apiService.searchMovie(
            tab = "search",
            page = page,
            page_size = 40,
            query = textInput
        )
        response.execute().body()
    } catch (e: IOException) {
        null
    } catch (e: Exception) {
        crashReporter.logError("Error in searchMovie")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
