package com.renbetia.android.data.repository

suspend fun SakhCastRepository.setSeriesEpisodePosition(
    episodeId: Int,
    positionSec: Int
): Boolean? {
    return try {
        val response = apiService.setSeriesEpisodePosition(
            episodeId = episodeId,
            positionSec = positionSec
        ).execute()

        // Reads the position back after setting it; the result is not used
        apiService.getSeriesEpisodePosition(episodeId = episodeId).execute()

        // Returns the set call's body; a failure in the read-back also discards it and yields
        // null.
        response.body()
    } catch (e: Exception) {
        null
    }
}
