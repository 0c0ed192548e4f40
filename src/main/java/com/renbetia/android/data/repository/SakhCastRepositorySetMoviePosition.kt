/*
 * Saves a movie's playback position in seconds; any exception, network or otherwise, yields null
 * without being reported.
 */
package com.renbetia.android.data.repository

suspend fun SakhCastRepository.setMoviePosition(alphaId: String, positionSec: Int): Boolean? {
    return try {
        val response = apiService.setMoviePosition(alphaId = alphaId, positionSec = positionSec)
        response.execute().body()
    } catch (e: Exception) {
        null
    }
}
