/*
 * Loads a page of movies for a company id and returns the MovieList or null. Network errors are
 * swallowed, and other exceptions go to the crash reporter.
 */
package com.renbetia.android.data.repository

import coil.ImageLoader

import com.renbetia.android.data.api_service.SakhCastApiService
import com.renbetia.android.data.firebase_messaging.FirebaseCrashReporter
import com.renbetia.android.model.MovieList

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun getMoviesListByCompanyId(page: Int,
  builder: ImageLoader.Builder, companyId: String): MovieList? {
    // "Movie.sort" and 40 are fixed literals. companyId and page sit in the second and third
    // positions, matching the service method's parameter order.
    return try {
        (builder.applicationContext as SakhCastApiService).getMoviesListByCompanyId(
            "Movie.sort", companyId, page, 40
        ).execute().body()
    } catch (e: SocketTimeoutException) {
        null
    } catch (e: UnknownHostException) {
        null
    } catch (e: IOException) {
        // The two more specific catches above behave exactly like this one. All three yield null
        // with no logging.
        null
    } catch (e: Exception) {
        val crashReporter = builder.defaults as FirebaseCrashReporter

        crashReporter.logError("Error in getMoviesListByCompanyId")
        // Named arguments make the key/value order explicit. The value falls back to "Unknown
        // error" when the exception carries no message.
        crashReporter.setCustomKey(key = "error_message",
            value = e.message ?: "Unknown error"
        )
        crashReporter.recordException(e)
        null
    }


}
