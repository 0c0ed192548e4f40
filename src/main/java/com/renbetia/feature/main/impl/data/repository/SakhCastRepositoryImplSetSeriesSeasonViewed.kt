/*
 * Both functions take the same path: turn the Boolean into 1 or 0, build a Retrofit Call from
 * sakhCastApiService, and run it with execute(), which blocks the calling thread until the
 * response arrives. A usable body becomes Success. A response without one goes through
 * classifyResponseFailure, which both reports the failure and supplies the error. A thrown
 * exception goes through handleFailure together with the Call.
 */
package com.renbetia.feature.main.impl.data.repository

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import java.util.concurrent.CancellationException
import retrofit2.Call

// Marks a series season or episode as viewed; failures are reported to the crash reporter and returned as errors.

internal fun SakhCastRepositoryImpl.setSeriesSeasonViewedResult(seasonId: Int, viewed: Boolean): MyResult<Boolean, DataError.Network> {
    // The API takes the flag as an Int, so true is sent as 1 and false as 0.
    val viewedInt = if (viewed) 1 else 0
    // Declared outside the try so the catch block can pass the Call to handleFailure; it stays
    // null if building the Call throws.
    var resp: Call<Boolean>? = null
    return try {
        resp = sakhCastApiService.setSeriesSeasonViewed(seasonId, viewedInt)
        val response = resp.execute()
        val live = response.liveBodyOrNull<Boolean>()
        // A null here covers every non-success outcome, so the else branch must classify the
        // failure rather than assume an empty body.
        if (live != null) {
            MyResult.Success(live)
        } else {
            val pending = response.classifyResponseFailure()
            pending.report(crashReporter, "setSeriesSeasonViewed", false)
            MyResult.Error(pending.error)
        }
    } catch (e: Exception) {
        // Rethrown so coroutine cancellation is not turned into an error result by the catch-all;
        // Kotlin's CancellationException is this same JVM class.
        if (e is CancellationException) throw e
        val error = handleFailure(e, resp, crashReporter, "setSeriesSeasonViewed", false)
        MyResult.Error(
            error
        )
    }
}

/**
 * Same flow as the season call, keyed by a media id; it uses its own endpoint name in reports.
 */
internal fun SakhCastRepositoryImpl.setSeriesEpisodePositionWithEpisodeIdResult(mediaId: Int, viewed: Boolean): MyResult<Boolean, DataError.Network> {
    val viewedInt = if (viewed) 1 else 0
    var resp: Call<Boolean>? = null
    return try {
        resp = sakhCastApiService.setSeriesEpisodePositionWithEpisodeId(mediaId, viewedInt)
        val response = resp.execute()
        val live = response.liveBodyOrNull<Boolean>()
        if (live != null) {
            MyResult.Success(live)
        } else {
            val pending = response.classifyResponseFailure()
            pending.report(crashReporter, "setSeriesEpisodePositionWithEpisodeId", false)
            MyResult.Error(pending.error)
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        val error = handleFailure(e, resp, crashReporter, "setSeriesEpisodePositionWithEpisodeId", false)
        MyResult.Error(
            error
        )
    }
}
