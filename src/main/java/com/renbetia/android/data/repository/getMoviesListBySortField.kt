/*
 * Loads a page of movies ordered by a caller-supplied sort field and returns the list or null.
 * Network failures are swallowed, and other exceptions are reported before null is returned.
 */
package com.renbetia.android.data.repository

import coil.ImageLoader

import com.renbetia.android.data.api_service.SakhCastApiService
import com.renbetia.android.data.firebase_messaging.FirebaseCrashReporter
import com.renbetia.android.model.MovieList

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun getMoviesListBySortField(
  page: Int, builder: ImageLoader.Builder, sortField: String
): MovieList? {
    // sortField comes first and page second, with the constant 40 third. The sort value is passed
    // through as given, without any checks here.
    return try {
        (builder.applicationContext as SakhCastApiService).getMoviesListBySortField(sortField,
            page, 40
        ).execute().body()
    } catch (e: SocketTimeoutException) {
        null
    } catch (e: UnknownHostException) {
        null
    } catch (e: IOException) {
        // Any IO failure gives null with nothing logged, so retries or error display are the
        // caller's concern.
        null
    } catch (e: Exception) {
        // Reporting happens only for exceptions outside IOException, tagging the message under
        // error_message.
        val crashReporter = builder.defaults as FirebaseCrashReporter

        crashReporter.logError("Error in getMoviesListBySortField")
        crashReporter.setCustomKey(key = "error_message",
            value = e.message ?: "Unknown error"
        )
        crashReporter.recordException(e)
        null
    }
}
