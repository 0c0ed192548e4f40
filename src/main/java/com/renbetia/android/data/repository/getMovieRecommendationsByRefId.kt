/*
 * Requests movies recommended for a reference movie id and returns the decoded MovieList or null.
 * Timeouts, unknown hosts and other IO errors stay silent, while any other exception is reported
 * before returning null.
 */
package com.renbetia.android.data.repository

import coil.ImageLoader

import com.renbetia.android.data.api_service.SakhCastApiService
import com.renbetia.android.data.firebase_messaging.FirebaseCrashReporter
import com.renbetia.android.model.MovieList

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun getMovieRecommendationsByRefId(
  builder: ImageLoader.Builder, refMovieId: Int
): MovieList? {
    // The literals "recommendations" and 40 are fixed for every call. Only refMovieId varies,
    // passed as the third argument.
    return try {
        (builder.applicationContext as SakhCastApiService).getMovieRecommendationsByRefId(
            "recommendations", 40, refMovieId
        ).execute().body()
    } catch (e: SocketTimeoutException) {
        null
    } catch (e: UnknownHostException) {
        null
    } catch (e: IOException) {
        null
    } catch (e: Exception) {
        // The logError text names this function so reports from the sibling fetchers can be told
        // apart.
        val crashReporter = builder.defaults as FirebaseCrashReporter

        crashReporter.logError("Error in getMovieRecommendationsByRefId")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
        null
    }
}
